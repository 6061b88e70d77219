/*
 * Room database holding the locations and Records tables, reached through one lazily built
 * process-wide instance that exposes its single LocationDao.
 */
package com.evtetro.sdk.tracking.core.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evtetro.sdk.tracking.core.db.dao.LocationDao;
import com.evtetro.sdk.tracking.core.db.vo.LocationModel;
import com.evtetro.sdk.tracking.core.db.vo.Records;

@Database(entities = { LocationModel.class, Records.class }, version =6,exportSchema = false)
public abstract class BeaconDatabase extends RoomDatabase {
    private static BeaconDatabase instance = null;

    public abstract LocationDao getLocationDao();

    // Builds on first call from the application context, so the caller's own context is not held;
    // with no migrations added, a schema version change drops and recreates every table and loses
    // stored rows.
    static BeaconDatabase getInstance(final Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), BeaconDatabase.class,  "BeaconDb").fallbackToDestructiveMigration().build();
        }
        return instance;
    }

}
