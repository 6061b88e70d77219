/*
 * Declares the Room data-access contract for two tables, locations and Records: inserts that
 * overwrite a row whose key clashes, deletes matched by timestamp, and reads that return at most
 * ten of the oldest rows. Location rows carry an isSyncedToServer flag. getLocations returns only
 * rows where that flag is 0, and updateLocations sets it to 1 for one timestamp. A caller can
 * therefore read a batch, send it, then mark or delete each row before reading the next batch.
 * Records has no such flag, so its rows leave the getRecords batch only when deleteRecord removes
 * them.
 */
package com.evtetro.sdk.tracking.core.db.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evtetro.sdk.tracking.core.db.vo.LocationModel;
import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.db.vo.SendLocationModel;

import java.util.List;

@Dao
@Keep
public interface LocationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addLocation(LocationModel location);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addLocations(List<LocationModel> locations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addRecord(Records content);

    @Delete
    void deleteLocations(List<LocationModel> locations);

    /**
     * Matches on timestamp alone, so every location row with that timestamp is removed.
     */
    @Query("DELETE FROM locations WHERE timestamp = :timeStamp")
    void deleteLocation(long timeStamp);

    @Query("DELETE FROM Records WHERE timeStamp = :timeStamp")
    void deleteRecord(long timeStamp);

    /**
     * isSyncedToServer is filtered on but not selected, so the returned models carry no copy of
     * the flag.
     */
    @Query("SELECT " +
            "timestamp," +
            "uniqueId," +
            "latitude," +
            "longitude," +
            "serviceProvider," +
            "speed," +
            "heading," +
            "cellId," +
            "accuracy," +
            "altitude," +
            "areaCode," +
            "cellIdSignalStrength," +
            "hdop," +
            "numberOfSatellites, " +
            "internalBatteryVoltage," +
            "internalBatteryLevel," +
            "gsmlevel," +
            "accelerometerX," +
            "accelerometerY," +
            "accelerometerZ," +
            "gyroX," +
            "gyroY," +
            "gyroZ," +
            "wifissid," +
            "power," +
            "sos," +
            "gpsState," +
            "gprsState," +
            "mockLocation," +
            "proximity_sensor," +
            "barometer_sensor," +
            "temperature_sensor," +
            "light_sensor," +
            "device_state," +
            "isAirplanemode," +
            "gprs_type," +
            "callStatus," +
            "wifiStrength," +
            "tripStatus, " +
            "phoneEvent, " +
            "locationSource " +
            "FROM locations WHERE isSyncedToServer = 0 ORDER BY timestamp ASC LIMIT 10")
    List<SendLocationModel> getLocations();

    /**
     * Rows with timeStamp 0 or below never appear in this batch.
     */
    @Query("SELECT timeStamp,uniqueId,content FROM Records where timeStamp > 0 ORDER BY timestamp ASC LIMIT 10")
    List<Records> getRecords();

    /**
     * Leaves the row in place; once set to 1 it no longer matches the WHERE clause of
     * getLocations.
     */
    @Query("UPDATE locations SET isSyncedToServer = 1 WHERE timestamp = :timeStamp")
    void updateLocations(long timeStamp);
}
