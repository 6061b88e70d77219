/*
 * Works as a process-wide singleton that needs initialize before record, because record reads the
 * stored context for the device id, network, telephony and in-dash state. initialize also sets up
 * the database scheduler and takes a first battery reading. refresh updates the cached battery
 * values that every later record copies. record assembles a SendLocationModelTcp, serializes it
 * with Gson into a TcpContent, and leaves only the database insert to the disk executor.
 */
package recorder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Build;

import com.google.gson.Gson;
import com.evtetro.sdk.tracking.core.db.DbSchedulerProvider;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.evtetro.sdk.tracking.core.db.vo.MetaData;
import com.evtetro.sdk.tracking.core.db.vo.SendLocationModelTcp;
import com.evtetro.sdk.tracking.core.model.TcpContent;
import com.evtetro.sdk.tracking.core.utils.Utils;

import app.core.AppExecutors;
import app.device.DeviceUtils;
import app.device.NetworkUtils;
import app.device.SignalMonitor;
import app.tracking.TrackingManager;
import platform.GnssCallbackHelper;

/**
 * Turns a fix (or a fix-less sample) with the sensor, battery, network, telephony and in-dash
 * state into a TcpContent record and stores it for upload.
 */
public class SensorDataRecorder {

    /**
     * The instance is created lazily by getInstance under the class lock, and later calls return
     * the same object.
     */
    private static SensorDataRecorder instance;

    private final Gson gson = new Gson();
    private Context context;
    /**
     * Both battery fields are boxed so an unknown value reaches the record as null. They stay null
     * until refresh reads a battery intent with usable values.
     */
    private Integer batteryLevel;
    private Double batteryVoltage;

    public static synchronized SensorDataRecorder getInstance() {
        if (instance == null) {
            instance = new SensorDataRecorder();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        DbSchedulerProvider.getScheduler().initialize(this.context);
        refresh(this.context);
    }

    /**
     * Reads the battery state again; records carry the last reading.
     */
    public void refresh(Context context) {
        // A null receiver registers nothing; the call only returns the sticky
        // ACTION_BATTERY_CHANGED intent, or null when there is none.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without a battery intent, the previous readings are kept rather than cleared.
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int voltage = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            // The level is turned into a whole percentage: level 45 on scale 50 gives 90, and 2 on
            // 3 truncates to 66. A missing level (-1) or a scale of 0 gives null instead of a
            // division by zero. A missing scale defaults to 100, which treats the level as a
            // percentage already.
            batteryLevel = level < 0 || scale <= 0 ? null : level * 100 / scale;
            // The value is divided by 1000, so a reading of 4200 becomes 4.2. A missing voltage
            // (-1) gives null.
            batteryVoltage = voltage < 0 ? null : voltage / 1000.0;
        }
    }

    /**
     * Called on the main thread; the database write runs on the disk executor.
     *
     * @param gpsState     GPS state (LocationStatusHelper), 4 for a location given by hand
     * @param activityType DetectedActivity type
     * @param phoneEvent   phone event code, e.g. DeviceUtils.PHONE_EVENT_NO_LOCATION_PERMISSION when
     *                     permission is missing
     */
    public void record(long timestamp, Location location, double[] accelerometer, int gpsState,
                       Float proximity, Float pressure, Float temperature, Float light,
                       int activityType, double[] gyro, int power, Integer phoneEvent, MetaData metaData) {
        // GnssStatus callbacks exist only from API 24 (N), so older devices record 0 satellites.
        int satellites = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? GnssCallbackHelper.getSatelliteCount() : 0;
        SendLocationModelTcp model = new SendLocationModelTcp(TrackingManager.create(context).getDeviceId(),
                location, accelerometer, satellites, gyro);
        model.setTimestamp(timestamp);
        model.setGpsState(gpsState);
        model.setProximity_sensor(proximity);
        model.setBarometer_sensor(pressure);
        model.setTemperature_sensor(temperature);
        model.setLight_sensor(light);
        model.setDevice_state(activityType);
        model.setPower(power);
        model.setPhoneEvent(phoneEvent);
        model.setMetaData(metaData);
        model.setInternalBatteryLevel(batteryLevel);
        model.setInternalBatteryVoltage(batteryVoltage);
        model.setAirplanemode(DeviceUtils.isAirplaneModeOn(context));
        boolean connected = NetworkUtils.isNetworkConnected(context);
        // The connectivity result is read once and used twice: for the GPRS state and for the last
        // TcpContent argument, which is true when there was no network. The two values therefore
        // always agree.
        model.setGprsState(connected ? 1 : 0);
        model.setGprs_type(SignalMonitor.getNetworkGeneration(context));
        model.setWifiStrength(String.valueOf(NetworkUtils.getWifiSignalLevel(context)));
        // The mock check runs only for a real fix; fix-less samples record 0.
        model.setMockLocation(location != null && Utils.checkMockLocations(context, location) ? 1 : 0);
        // In-dash values are copied only when the tracking manager has parameters; otherwise those
        // fields keep the model's defaults.
        IndashParams params = TrackingManager.create(context).getInDashParams();
        if (params != null) {
            model.setDistanceToEmpty(params.getDistanceToEmpty());
            model.setFastChargeIndicator(params.getFastChargeIndicator());
            model.setStateOfCharge(params.getStateOfCharge());
            model.setTotalMileage(params.getTotalMileage());
            model.setChargingFinishTime(params.getChargingFinishTime());
        }
        // The record id comes from the model and the time from the caller, so the stored row
        // matches the serialized JSON.
        TcpContent content = new TcpContent(gson.toJson(model), model.getUniqueId(), 0, timestamp, !connected);
        // The content is fully built on the calling thread and only the insert is deferred. The
        // lambda captures that finished object, so later calls cannot change it.
        AppExecutors.getInstance().diskIO().execute(() -> DbSchedulerProvider.getScheduler().addRecord(content));
    }
}
