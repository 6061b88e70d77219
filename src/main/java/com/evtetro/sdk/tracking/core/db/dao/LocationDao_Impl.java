/*
 * Implements LocationDao on one RoomDatabase handle by turning each interface method into SQLite
 * statements. The constructor builds reusable statement holders: insertion adapters that bind
 * every field of a LocationModel or Records into an INSERT OR REPLACE, a deletion adapter keyed on
 * timestamp, and three shared one-parameter statements for the delete-by-timestamp and mark-synced
 * calls. Each write method checks that it is not inside a suspending transaction, opens a
 * transaction, runs its statement and commits only if nothing threw. The two read methods run a
 * fixed query through DBUtil, copy each cursor row into a new model object, and close the cursor
 * and release the query in finally.
 */
package com.evtetro.sdk.tracking.core.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetro.sdk.tracking.core.db.vo.LocationModel;
import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.db.vo.SendLocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  // Every adapter and shared statement below is bound to this handle, and each transaction in this
  // class begins and ends on it.
  private final RoomDatabase __db;

  // Reused for both addLocation and addLocations, so single and list inserts produce identical
  // rows.
  private final EntityInsertionAdapter<LocationModel> __insertionAdapterOfLocationModel;

  private final EntityInsertionAdapter<Records> __insertionAdapterOfRecords;

  // Used only by deleteLocations; it matches each model by timestamp.
  private final EntityDeletionOrUpdateAdapter<LocationModel> __deletionAdapterOfLocationModel;

  // Shared statements are compiled once and lent out by acquire; each method that acquires one
  // releases it in a finally block, so the statement is returned even when execution throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecord;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds 42 parameters in the order of the column list in createQuery: placeholder n fills the
    // n-th named column. Adding a column means changing the list, the number of question marks and
    // the bind indices together.
    this.__insertionAdapterOfLocationModel = new EntityInsertionAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locations` (`timestamp`,`uniqueId`,`latitude`,`longitude`,`serviceProvider`,`speed`,`heading`,`cellId`,`accuracy`,`altitude`,`areaCode`,`cellIdSignalStrength`,`hdop`,`numberOfSatellites`,`internalBatteryVoltage`,`internalBatteryLevel`,`gsmlevel`,`accelerometerX`,`accelerometerY`,`accelerometerZ`,`gyroX`,`gyroY`,`gyroZ`,`locationSource`,`wifissid`,`power`,`sos`,`gpsState`,`gprsState`,`mockLocation`,`phoneEvent`,`proximity_sensor`,`barometer_sensor`,`temperature_sensor`,`light_sensor`,`device_state`,`isAirplanemode`,`gprs_type`,`callStatus`,`wifiStrength`,`isSyncedToServer`,`tripStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        stmt.bindLong(1, value.getTimestamp());
        // Reference fields that may be null are bound with bindNull, so the column receives SQL
        // NULL instead of a string.
        if (value.getUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueId());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getServiceProvider() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServiceProvider());
        }
        // Int getters widen to long for bindLong; the read path in getLocations narrows them back
        // with getInt.
        stmt.bindLong(6, value.getSpeed());
        stmt.bindLong(7, value.getHeading());
        if (value.getCellId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCellId());
        }
        stmt.bindLong(9, value.getAccuracy());
        stmt.bindDouble(10, value.getAltitude());
        if (value.getAreaCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAreaCode());
        }
        stmt.bindLong(12, value.getCellIdSignalStrength());
        stmt.bindDouble(13, value.getHdop());
        stmt.bindLong(14, value.getNumberOfSatellites());
        stmt.bindDouble(15, value.getInternalBatteryVoltage());
        stmt.bindLong(16, value.getInternalBatteryLevel());
        stmt.bindLong(17, value.getGsmlevel());
        stmt.bindDouble(18, value.getAccelerometerX());
        stmt.bindDouble(19, value.getAccelerometerY());
        stmt.bindDouble(20, value.getAccelerometerZ());
        stmt.bindDouble(21, value.getGyroX());
        stmt.bindDouble(22, value.getGyroY());
        stmt.bindDouble(23, value.getGyroZ());
        // locationSource sits at position 24 here but is the last column of the getLocations
        // SELECT; the two orders are independent because each statement names its own columns.
        stmt.bindLong(24, value.getLocationSource());
        if (value.getWifissid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWifissid());
        }
        stmt.bindLong(26, value.getPower());
        stmt.bindLong(27, value.getSos());
        stmt.bindLong(28, value.getGpsState());
        stmt.bindLong(29, value.getGprsState());
        stmt.bindLong(30, value.getMockLocation());
        // phoneEvent and the four sensor readings are boxed values; null becomes SQL NULL, and
        // getLocations restores null by checking isNull before reading.
        if (value.getPhoneEvent() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getPhoneEvent());
        }
        if (value.getProximity_sensor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getProximity_sensor());
        }
        if (value.getBarometer_sensor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, value.getBarometer_sensor());
        }
        if (value.getTemperature_sensor() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindDouble(34, value.getTemperature_sensor());
        }
        if (value.getLight_sensor() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, value.getLight_sensor());
        }
        stmt.bindLong(36, value.getDevice_state());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isAirplanemode() ? 1 : 0;
        stmt.bindLong(37, _tmp);
        if (value.getGprs_type() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getGprs_type());
        }
        stmt.bindLong(39, value.getCallStatus());
        if (value.getWifiStrength() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getWifiStrength());
        }
        final int _tmp_1;
        // The flag is written from the model, so replacing an existing row with a model whose flag
        // is false stores 0 and makes that row eligible for getLocations again.
        _tmp_1 = value.isSyncedToServer() ? 1 : 0;
        stmt.bindLong(41, _tmp_1);
        stmt.bindLong(42, value.getTripStatus());
      }
    };
    // Three columns, bound in the listed order; a Records whose key matches a stored row replaces
    // it.
    this.__insertionAdapterOfRecords = new EntityInsertionAdapter<Records>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Records` (`timeStamp`,`uniqueId`,`content`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Records value) {
        stmt.bindLong(1, value.getTimeStamp());
        if (value.getUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
      }
    };
    // Only the timestamp of each passed model is bound, so all its other fields are ignored when
    // deleting.
    this.__deletionAdapterOfLocationModel = new EntityDeletionOrUpdateAdapter<LocationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locations` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationModel value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    // One placeholder: the timestamp whose location rows are removed.
    this.__preparedStmtOfDeleteLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from locations where timestamp=?";
        return _query;
      }
    };
    // One placeholder: the timestamp whose rows get isSyncedToServer = 1.
    this.__preparedStmtOfUpdateLocations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update locations set isSyncedToServer = 1 where timestamp =?";
        return _query;
      }
    };
    // One placeholder: the Records timeStamp to remove.
    this.__preparedStmtOfDeleteRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from Records where timeStamp=?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a primitive, String, boxed number or
  // boolean that bind and the read loops handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addLocation(final LocationModel location) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any statement work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the model and executes the prepared INSERT OR REPLACE once.
      __insertionAdapterOfLocationModel.insert(location);
      // Without this mark, endTransaction rolls back the insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addLocations(final List<LocationModel> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so an exception on any element rolls back the
      // elements already inserted.
      __insertionAdapterOfLocationModel.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRecord(final Records content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecords.insert(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocations(final List<LocationModel> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the keyed DELETE once per element inside this transaction; a model
      // with no matching row changes nothing.
      __deletionAdapterOfLocationModel.handleMultiple(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocation(final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens; releasing it in finally
    // lets the next call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocation.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      // The returned count of affected rows is discarded, so a timestamp with no matching row is
      // not reported as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLocation.release(_stmt);
    }
  }

  @Override
  public void deleteRecord(final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecord.acquire();
    int _argIndex = 1;
    // Binds the Records timeStamp; as with deleteLocation, a value matching no row simply deletes
    // nothing.
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecord.release(_stmt);
    }
  }

  @Override
  public List<SendLocationModel> getLocations() {
    // Same SELECT as the interface annotation. LIMIT 10 caps each batch, so reading more than ten
    // rows requires marking or deleting the returned ones and calling again.
    final String _sql = "SELECT timestamp,uniqueId,latitude,longitude,serviceProvider,speed,heading,cellId,accuracy,altitude,areaCode,cellIdSignalStrength,hdop,numberOfSatellites, internalBatteryVoltage,internalBatteryLevel,gsmlevel,accelerometerX,accelerometerY,accelerometerZ,gyroX,gyroY,gyroZ,wifissid,power,sos,gpsState,gprsState,mockLocation,proximity_sensor,barometer_sensor,temperature_sensor,light_sensor,device_state,isAirplanemode,gprs_type,callStatus,wifiStrength,tripStatus, phoneEvent, locationSource FROM locations WHERE isSyncedToServer = 0 ORDER BY timestamp ASC LIMIT 10";
    // Zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices follow the order of the SELECT list.
      final int _cursorIndexOfTimestamp = 0;
      final int _cursorIndexOfUniqueId = 1;
      final int _cursorIndexOfLatitude = 2;
      final int _cursorIndexOfLongitude = 3;
      final int _cursorIndexOfServiceProvider = 4;
      final int _cursorIndexOfSpeed = 5;
      final int _cursorIndexOfHeading = 6;
      final int _cursorIndexOfCellId = 7;
      final int _cursorIndexOfAccuracy = 8;
      final int _cursorIndexOfAltitude = 9;
      final int _cursorIndexOfAreaCode = 10;
      final int _cursorIndexOfCellIdSignalStrength = 11;
      final int _cursorIndexOfHdop = 12;
      final int _cursorIndexOfNumberOfSatellites = 13;
      final int _cursorIndexOfInternalBatteryVoltage = 14;
      final int _cursorIndexOfInternalBatteryLevel = 15;
      final int _cursorIndexOfGsmlevel = 16;
      final int _cursorIndexOfAccelerometerX = 17;
      final int _cursorIndexOfAccelerometerY = 18;
      final int _cursorIndexOfAccelerometerZ = 19;
      final int _cursorIndexOfGyroX = 20;
      final int _cursorIndexOfGyroY = 21;
      final int _cursorIndexOfGyroZ = 22;
      final int _cursorIndexOfWifissid = 23;
      final int _cursorIndexOfPower = 24;
      final int _cursorIndexOfSos = 25;
      final int _cursorIndexOfGpsState = 26;
      final int _cursorIndexOfGprsState = 27;
      final int _cursorIndexOfMockLocation = 28;
      // From here the cursor index differs from the insert position because isSyncedToServer is
      // not selected and columns are reordered; for example, proximity_sensor is bind index 32 but
      // cursor index 29.
      final int _cursorIndexOfProximitySensor = 29;
      final int _cursorIndexOfBarometerSensor = 30;
      final int _cursorIndexOfTemperatureSensor = 31;
      final int _cursorIndexOfLightSensor = 32;
      final int _cursorIndexOfDeviceState = 33;
      final int _cursorIndexOfIsAirplanemode = 34;
      final int _cursorIndexOfGprsType = 35;
      final int _cursorIndexOfCallStatus = 36;
      final int _cursorIndexOfWifiStrength = 37;
      // tripStatus, phoneEvent and locationSource are the last three SELECT columns, so they take
      // indices 38, 39 and 40.
      final int _cursorIndexOfTripStatus = 38;
      final int _cursorIndexOfPhoneEvent = 39;
      final int _cursorIndexOfLocationSource = 40;
      // The list is presized to the row count, which LIMIT keeps at ten or fewer; with no unsynced
      // rows the loop never runs and an empty list is returned, not null.
      final List<SendLocationModel> _result = new ArrayList<SendLocationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SendLocationModel _item;
        _item = new SendLocationModel();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpUniqueId;
        // String columns are checked with isNull first, so a stored NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        _item.setUniqueId(_tmpUniqueId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpServiceProvider;
        if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
          _tmpServiceProvider = null;
        } else {
          _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
        }
        _item.setServiceProvider(_tmpServiceProvider);
        final int _tmpSpeed;
        _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final int _tmpHeading;
        _tmpHeading = _cursor.getInt(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading);
        final String _tmpCellId;
        if (_cursor.isNull(_cursorIndexOfCellId)) {
          _tmpCellId = null;
        } else {
          _tmpCellId = _cursor.getString(_cursorIndexOfCellId);
        }
        _item.setCellId(_tmpCellId);
        final int _tmpAccuracy;
        _tmpAccuracy = _cursor.getInt(_cursorIndexOfAccuracy);
        _item.setAccuracy(_tmpAccuracy);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.setAltitude(_tmpAltitude);
        final String _tmpAreaCode;
        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
          _tmpAreaCode = null;
        } else {
          _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
        }
        _item.setAreaCode(_tmpAreaCode);
        final int _tmpCellIdSignalStrength;
        _tmpCellIdSignalStrength = _cursor.getInt(_cursorIndexOfCellIdSignalStrength);
        _item.setCellIdSignalStrength(_tmpCellIdSignalStrength);
        final double _tmpHdop;
        _tmpHdop = _cursor.getDouble(_cursorIndexOfHdop);
        _item.setHdop(_tmpHdop);
        final int _tmpNumberOfSatellites;
        _tmpNumberOfSatellites = _cursor.getInt(_cursorIndexOfNumberOfSatellites);
        _item.setNumberOfSatellites(_tmpNumberOfSatellites);
        final double _tmpInternalBatteryVoltage;
        _tmpInternalBatteryVoltage = _cursor.getDouble(_cursorIndexOfInternalBatteryVoltage);
        _item.setInternalBatteryVoltage(_tmpInternalBatteryVoltage);
        final int _tmpInternalBatteryLevel;
        _tmpInternalBatteryLevel = _cursor.getInt(_cursorIndexOfInternalBatteryLevel);
        _item.setInternalBatteryLevel(_tmpInternalBatteryLevel);
        final int _tmpGsmlevel;
        _tmpGsmlevel = _cursor.getInt(_cursorIndexOfGsmlevel);
        _item.setGsmlevel(_tmpGsmlevel);
        final double _tmpAccelerometerX;
        _tmpAccelerometerX = _cursor.getDouble(_cursorIndexOfAccelerometerX);
        _item.setAccelerometerX(_tmpAccelerometerX);
        final double _tmpAccelerometerY;
        _tmpAccelerometerY = _cursor.getDouble(_cursorIndexOfAccelerometerY);
        _item.setAccelerometerY(_tmpAccelerometerY);
        final double _tmpAccelerometerZ;
        _tmpAccelerometerZ = _cursor.getDouble(_cursorIndexOfAccelerometerZ);
        _item.setAccelerometerZ(_tmpAccelerometerZ);
        final double _tmpGyroX;
        _tmpGyroX = _cursor.getDouble(_cursorIndexOfGyroX);
        _item.setGyroX(_tmpGyroX);
        final double _tmpGyroY;
        _tmpGyroY = _cursor.getDouble(_cursorIndexOfGyroY);
        _item.setGyroY(_tmpGyroY);
        final double _tmpGyroZ;
        _tmpGyroZ = _cursor.getDouble(_cursorIndexOfGyroZ);
        _item.setGyroZ(_tmpGyroZ);
        final String _tmpWifissid;
        if (_cursor.isNull(_cursorIndexOfWifissid)) {
          _tmpWifissid = null;
        } else {
          _tmpWifissid = _cursor.getString(_cursorIndexOfWifissid);
        }
        _item.setWifissid(_tmpWifissid);
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        _item.setPower(_tmpPower);
        final int _tmpSos;
        _tmpSos = _cursor.getInt(_cursorIndexOfSos);
        _item.setSos(_tmpSos);
        final int _tmpGpsState;
        _tmpGpsState = _cursor.getInt(_cursorIndexOfGpsState);
        _item.setGpsState(_tmpGpsState);
        final int _tmpGprsState;
        _tmpGprsState = _cursor.getInt(_cursorIndexOfGprsState);
        _item.setGprsState(_tmpGprsState);
        final int _tmpMockLocation;
        _tmpMockLocation = _cursor.getInt(_cursorIndexOfMockLocation);
        _item.setMockLocation(_tmpMockLocation);
        // Sensor values map to Float so that a missing reading stays null instead of turning into
        // a number.
        final Float _tmpProximity_sensor;
        if (_cursor.isNull(_cursorIndexOfProximitySensor)) {
          _tmpProximity_sensor = null;
        } else {
          _tmpProximity_sensor = _cursor.getFloat(_cursorIndexOfProximitySensor);
        }
        _item.setProximity_sensor(_tmpProximity_sensor);
        final Float _tmpBarometer_sensor;
        if (_cursor.isNull(_cursorIndexOfBarometerSensor)) {
          _tmpBarometer_sensor = null;
        } else {
          _tmpBarometer_sensor = _cursor.getFloat(_cursorIndexOfBarometerSensor);
        }
        _item.setBarometer_sensor(_tmpBarometer_sensor);
        final Float _tmpTemperature_sensor;
        if (_cursor.isNull(_cursorIndexOfTemperatureSensor)) {
          _tmpTemperature_sensor = null;
        } else {
          _tmpTemperature_sensor = _cursor.getFloat(_cursorIndexOfTemperatureSensor);
        }
        _item.setTemperature_sensor(_tmpTemperature_sensor);
        final Float _tmpLight_sensor;
        if (_cursor.isNull(_cursorIndexOfLightSensor)) {
          _tmpLight_sensor = null;
        } else {
          _tmpLight_sensor = _cursor.getFloat(_cursorIndexOfLightSensor);
        }
        _item.setLight_sensor(_tmpLight_sensor);
        final int _tmpDevice_state;
        _tmpDevice_state = _cursor.getInt(_cursorIndexOfDeviceState);
        _item.setDevice_state(_tmpDevice_state);
        final boolean _tmpIsAirplanemode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAirplanemode);
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
        _tmpIsAirplanemode = _tmp != 0;
        _item.setAirplanemode(_tmpIsAirplanemode);
        final String _tmpGprs_type;
        if (_cursor.isNull(_cursorIndexOfGprsType)) {
          _tmpGprs_type = null;
        } else {
          _tmpGprs_type = _cursor.getString(_cursorIndexOfGprsType);
        }
        _item.setGprs_type(_tmpGprs_type);
        final int _tmpCallStatus;
        _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        _item.setCallStatus(_tmpCallStatus);
        final String _tmpWifiStrength;
        if (_cursor.isNull(_cursorIndexOfWifiStrength)) {
          _tmpWifiStrength = null;
        } else {
          _tmpWifiStrength = _cursor.getString(_cursorIndexOfWifiStrength);
        }
        _item.setWifiStrength(_tmpWifiStrength);
        final int _tmpTripStatus;
        _tmpTripStatus = _cursor.getInt(_cursorIndexOfTripStatus);
        _item.setTripStatus(_tmpTripStatus);

          // phoneEvent is a boxed Integer, as on insert, so a NULL column comes back as null.
          final Integer _tmpPhoneEvent;
          if (_cursor.isNull(_cursorIndexOfPhoneEvent)) {
              _tmpPhoneEvent = null;
          } else {
              _tmpPhoneEvent = _cursor.getInt(_cursorIndexOfPhoneEvent);
          }
          _item.setPhoneEvent(_tmpPhoneEvent);


          final int _tmpLocationSource;
          _tmpLocationSource = _cursor.getInt(_cursorIndexOfLocationSource);
          _item.setLocationSource(_tmpLocationSource);


        // The model is added only after every column has been copied into it.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a setter throws while the loop is
      // running.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Records> getRecords() {
    // Returns at most ten rows with timeStamp above 0, oldest first. With no sync flag, the same
    // rows come back on each call until deleteRecord removes them.
    final String _sql = "SELECT timeStamp,uniqueId,content FROM Records where timeStamp > 0 ORDER BY timestamp ASC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices follow the order of the SELECT list.
      final int _cursorIndexOfTimeStamp = 0;
      final int _cursorIndexOfUniqueId = 1;
      final int _cursorIndexOfContent = 2;
      // Presized to the cursor count, so an empty table yields an empty list.
      final List<Records> _result = new ArrayList<Records>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final String _tmpUniqueId;
        if (_cursor.isNull(_cursorIndexOfUniqueId)) {
          _tmpUniqueId = null;
        } else {
          _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        // Records is built through its three-argument constructor, fed in SELECT order, instead of
        // through setters.
        _result.add(new Records(_tmpTimeStamp,_tmpUniqueId,_tmpContent));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLocations(final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and is released in finally,
    // as in the delete methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocations.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      // Changes only isSyncedToServer; a timestamp with no matching row leaves the table unchanged
      // without raising an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocations.release(_stmt);
    }
  }
}
