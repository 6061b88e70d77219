/*
 * Concrete Room database for schema version 6: it supplies the SQL that creates the locations and
 * Records tables, checks an existing file's tables against the expected columns, and hands out one
 * shared LocationDao. RoomOpenHelper decides which delegate methods run and in what order: on a
 * fresh file createAllTables and then onCreate; on a version change with no migration path
 * dropAllTables and createAllTables; on each open onOpen. clearAllTables empties both tables in
 * one transaction and then compacts the file.
 */
package com.evtetro.sdk.tracking.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtetro.sdk.tracking.core.db.dao.LocationDao;
import com.evtetro.sdk.tracking.core.db.dao.LocationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BeaconDatabase_Impl extends BeaconDatabase {
    /**
     * Cached DAO; volatile so the double-checked creation in getLocationDao hands other threads a
     * fully built object.
     */
    private volatile LocationDao locationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 6 given here must match the @Database version, since RoomOpenHelper compares it with
        // the version stored in the file to choose between create, upgrade and plain open.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags must stay identical to the expectations
                // built in onValidateSchema, or opening after an upgrade fails. timestamp is the
                // only primary key, so two fixes with the same timestamp share one key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`timestamp` INTEGER NOT NULL, `uniqueId` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `serviceProvider` TEXT, `speed` INTEGER NOT NULL, `heading` INTEGER NOT NULL, `cellId` TEXT, `accuracy` INTEGER NOT NULL, `altitude` REAL NOT NULL, `areaCode` TEXT, `cellIdSignalStrength` INTEGER NOT NULL, `hdop` REAL NOT NULL, `numberOfSatellites` INTEGER NOT NULL, `internalBatteryVoltage` REAL NOT NULL, `internalBatteryLevel` INTEGER NOT NULL, `gsmlevel` INTEGER NOT NULL, `accelerometerX` REAL NOT NULL, `accelerometerY` REAL NOT NULL, `accelerometerZ` REAL NOT NULL, `gyroX` REAL NOT NULL, `gyroY` REAL NOT NULL, `gyroZ` REAL NOT NULL, `locationSource` INTEGER NOT NULL, `wifissid` TEXT, `power` INTEGER NOT NULL, `sos` INTEGER NOT NULL, `gpsState` INTEGER NOT NULL, `gprsState` INTEGER NOT NULL, `mockLocation` INTEGER NOT NULL, `phoneEvent` INTEGER, `proximity_sensor` REAL, `barometer_sensor` REAL, `temperature_sensor` REAL, `light_sensor` REAL, `device_state` INTEGER NOT NULL, `isAirplanemode` INTEGER NOT NULL, `gprs_type` TEXT, `callStatus` INTEGER NOT NULL, `wifiStrength` TEXT, `isSyncedToServer` INTEGER NOT NULL, `tripStatus` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
                // Records is keyed only by timeStamp, so there is at most one row per timestamp;
                // TcpRecordScheduler fills it from TcpContent and deletes from it by timestamp.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Records` (`timeStamp` INTEGER NOT NULL, `uniqueId` TEXT, `content` TEXT, PRIMARY KEY(`timeStamp`))");
                // room_master_table keeps the schema identity hash in a single row with a fixed
                // id; INSERT OR REPLACE overwrites that row rather than adding a second one when
                // tables are recreated.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8c3feb63140bfe9568fcbe52ad754c4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table stays and is rewritten
                // when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `locations`");
                _db.execSQL("DROP TABLE IF EXISTS `Records`");
                // Registered RoomDatabase callbacks hear about the wipe only after both drops have
                // run.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a brand-new file and forwards to each registered
                // callback.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle for RoomDatabase and sets up the invalidation tracker on
                // it before any user callback sees the database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before migrating; with no FTS tables in
                // this schema there are none to find.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of locations. Each Column holds a name, SQL type, NOT
                // NULL flag and primary-key position: 1 for timestamp and 0 for every other
                // column. The map is sized for 42 entries, one for each column in the CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(42);
                _columnsLocations.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("heading", new TableInfo.Column("heading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("cellId", new TableInfo.Column("cellId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("cellIdSignalStrength", new TableInfo.Column("cellIdSignalStrength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("hdop", new TableInfo.Column("hdop", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("numberOfSatellites", new TableInfo.Column("numberOfSatellites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("internalBatteryVoltage", new TableInfo.Column("internalBatteryVoltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("internalBatteryLevel", new TableInfo.Column("internalBatteryLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gsmlevel", new TableInfo.Column("gsmlevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("accelerometerX", new TableInfo.Column("accelerometerX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("accelerometerY", new TableInfo.Column("accelerometerY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("accelerometerZ", new TableInfo.Column("accelerometerZ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gyroX", new TableInfo.Column("gyroX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gyroY", new TableInfo.Column("gyroY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gyroZ", new TableInfo.Column("gyroZ", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("locationSource", new TableInfo.Column("locationSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("wifissid", new TableInfo.Column("wifissid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("sos", new TableInfo.Column("sos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gpsState", new TableInfo.Column("gpsState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gprsState", new TableInfo.Column("gprsState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("mockLocation", new TableInfo.Column("mockLocation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // phoneEvent and the four sensor columns are the only nullable numeric columns.
                // They must stay nullable both here and in the CREATE statement for validation to
                // pass.
                _columnsLocations.put("phoneEvent", new TableInfo.Column("phoneEvent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("proximity_sensor", new TableInfo.Column("proximity_sensor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("barometer_sensor", new TableInfo.Column("barometer_sensor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("temperature_sensor", new TableInfo.Column("temperature_sensor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("light_sensor", new TableInfo.Column("light_sensor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("device_state", new TableInfo.Column("device_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("isAirplanemode", new TableInfo.Column("isAirplanemode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("gprs_type", new TableInfo.Column("gprs_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("callStatus", new TableInfo.Column("callStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("wifiStrength", new TableInfo.Column("wifiStrength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("isSyncedToServer", new TableInfo.Column("isSyncedToServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocations.put("tripStatus", new TableInfo.Column("tripStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an index added to the table also
                // needs a matching entry here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
                // Reads the table's actual columns, keys and indices from the open file, then
                // compares them with the expected TableInfo by structure.
                final TableInfo _existingLocations = TableInfo.read(_db, "locations");
                // On a mismatch this returns a failed result carrying both descriptions, and
                // RoomOpenHelper throws IllegalStateException with that text instead of finishing
                // the upgrade.
                if (! _infoLocations.equals(_existingLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "locations(com.evtetro.sdk.tracking.core.db.vo.LocationModel).\n"
                            + " Expected:\n" + _infoLocations + "\n"
                            + " Found:\n" + _existingLocations);
                }
                // The same check for Records: three columns, timeStamp at primary-key position 1,
                // and uniqueId and content as nullable text.
                final HashMap<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(3);
                _columnsRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecords.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecords = new TableInfo("Records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
                final TableInfo _existingRecords = TableInfo.read(_db, "Records");
                if (! _infoRecords.equals(_existingRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "Records(com.evtetro.sdk.tracking.core.db.vo.Records).\n"
                            + " Expected:\n" + _infoRecords + "\n"
                            + " Found:\n" + _existingRecords);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c8c3feb63140bfe9568fcbe52ad754c4", "29416bb6eaae2d139f985e5b270b36b1");
        // Wraps the callback in a helper configuration named after the database file and lets the
        // configured factory build the helper; the file opens on the first read or write.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches
        // locations and Records, so its observers are told when either table changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "locations","Records");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes share one transaction: if the second fails, setTransactionSuccessful is
        // never reached and neither table is emptied.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `locations`");
            _db.execSQL("DELETE FROM `Records`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending pages into the main
            // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists the converters that LocationDao_Impl needs, so Room can check at build time that
        // they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs and, below, no auto-migrations, so a version change relies on
        // the destructive fallback set in BeaconDatabase.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public LocationDao getLocationDao() {
        // Double-checked locking: the unsynchronized read serves the common case, and the second
        // check under the lock keeps two threads from each building a LocationDao_Impl.
        if (locationDao != null) {
            return locationDao;
        } else {
            synchronized(this) {
                if(locationDao == null) {
                    locationDao = new LocationDao_Impl(this);
                }
                return locationDao;
            }
        }
    }
}
