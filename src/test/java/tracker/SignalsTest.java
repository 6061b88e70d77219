/*
 * Checks that the tracker service gathers device signals into its records: sensor readings, call
 * state, GSM level and BLE scan results, along with the permission request for phone state and the
 * broadcast of detected activities. Each test starts from Tracker.setUp, then feeds events
 * straight into Robolectric shadows, so the service's listeners must be registered before any
 * event is sent. The first test also checks that destroying the service unregisters the scan
 * callbacks and leaves nothing scheduled.
 */
package tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.telephony.CellSignalStrength;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.service.BeaconTrackerService;
import com.evtetro.sdk.tracking.core.service.DetectedActivitiesIntentService;
import com.evtetro.sdk.tracking.permission.LocationPermissionActivity;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.device.SignalMonitor;
import app.tracking.TrackingManager;

/** S12: sensors, telephony, BLE scan results and activity recognition. */
@RunWith(RobolectricTestRunner.class)
public class SignalsTest {

    @Test
    public void sensorTelephonyAndBleStateReachTheRecords() throws Exception {
        Application app = Tracker.setUp(null);
        // Phone state is granted before the service is created, so it registers its telephony
        // listener at create time.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        // Both sensors are added before the service starts so it finds them and registers
        // listeners for them.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(light);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);

        ServiceController<BeaconTrackerService> service =
                Robolectric.buildService(BeaconTrackerService.class).create().startCommand(0, 1);
        // Events are sent only after startCommand, because a listener registered later would miss
        // them.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{1f, 2f, 9.5f}).setTimestamp(1L).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(light).setValues(new float[]{300f}).setTimestamp(1L).build());
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // The test expects a GSM RSSI of -100 to be recorded as SIGNAL_STRENGTH_MODERATE.
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-100).build())).build());
        // The result has no scan record, an RSSI of -60 and timestamp 0, and it is sent to every
        // callback the service registered.
        ScanResult beacon = new ScanResult(bluetooth.getRemoteDevice("00:11:22:33:44:55"), null, -60, 0L);
        for (ScanCallback callback : shadowOf(bluetooth.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, beacon);
        }
        // A location fix is what causes a record to be written, so it comes after every signal the
        // record should contain.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(Tracker.fix(28.61, 77.2, 8f));

        JsonObject record = JsonParser.parseString(Tracker.await(() -> {
            List<Records> r = Tracker.records(app);
            return r.isEmpty() ? null : r.get(r.size() - 1).getContent();
        })).getAsJsonObject();
        assertEquals(9.5, record.get("accelerometerZ").getAsDouble(), 1e-6);
        assertEquals(300f, record.get("light_sensor").getAsFloat(), 1e-6);
        assertEquals(TelephonyManager.CALL_STATE_RINGING, record.get("callStatus").getAsInt());
        assertEquals(CellSignalStrength.SIGNAL_STRENGTH_MODERATE, record.get("gsmlevel").getAsInt());
        // The BLE content holds the single scan result delivered above.
        assertEquals(Collections.singletonList(beacon), TrackingManager.create(app).getBleContent());

        // Destroying the service has to remove its scan callback.
        service.destroy();
        assertTrue(shadowOf(bluetooth.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // nothing of the service stays queued: no heartbeat after it is gone
        ShadowLooper.idleMainLooper();
        // A zero next-task time means nothing is left scheduled on the main looper.
        assertEquals(Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void withoutPhoneStatePermissionItIsAskedAndListeningStartsOnceGranted() throws Exception {
        Application app = Tracker.setUp(null);
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // With phone state denied, creating the service starts LocationPermissionActivity instead
        // of listening.
        Robolectric.buildService(BeaconTrackerService.class).create();
        Intent ask = shadowOf(app).getNextStartedActivity();
        LocationPermissionActivity activity = Robolectric.buildActivity(LocationPermissionActivity.class, ask).create().get();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The permission is granted on the shadow before this call, and the result arrays are
        // passed empty.
        activity.onRequestPermissionsResult(LocationPermissionActivity.REQUEST_PHONE_STATE, new String[0], new int[0]);
        assertTrue(activity.isFinishing());
        // The call state reaching SignalMonitor shows the telephony listener was registered after
        // the grant.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(TelephonyManager.CALL_STATE_OFFHOOK, SignalMonitor.callState);
    }

    @Test
    public void detectedActivityIsBroadcastToTheTracker() throws Exception {
        Application app = Tracker.setUp(null);
        List<Integer> types = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 marks a broadcast that arrived without the activity extra.
                types.add(intent.getIntExtra("com.evtetro.beacon.ACTIVITY_EXTRA", -1));
            }
        }, new IntentFilter("com.evtetro.beacon.BROADCAST_ACTION"));

        // Packs a STILL activity at 90 confidence under the extra key the service reads the
        // recognition result from.
        Intent still = new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.STILL, 90), 1L, 1L));
        Robolectric.buildIntentService(DetectedActivitiesIntentService.class, still).create().handleIntent();
        // An Intent with no result is still handled and broadcasts UNKNOWN, so the receiver gets
        // two broadcasts in order.
        Robolectric.buildIntentService(DetectedActivitiesIntentService.class, new Intent()).create().handleIntent();
        Tracker.idle();

        assertEquals(Arrays.asList(DetectedActivity.STILL, DetectedActivity.UNKNOWN), types);
    }
}
