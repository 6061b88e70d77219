package tracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.evtetro.sdk.tracking.core.db.BeaconDatabase;
import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Callable;

import app.core.AppExecutors;
import app.device.ConfigStore;
import stubs.collector.Collector;

/** Test helpers: a fresh tracker per test, WorkManager on the calling thread, the collector. */
final class Tracker {

    private static final String[] SINGLETONS = {
            "app.tracking.TrackingManager2", "app.device.ConfigStore",
            "com.evtetro.sdk.intouch.InTouchManagerImpl",
            "com.evtetro.sdk.tracking.core.db.BeaconDatabase", "com.evtetro.sdk.tracking.core.db.TcpRecordScheduler",
            "recorder.SensorDataRecorder", "app.location.LocationFetcher",
            "com.evtetro.sdk.tracking.TrackingStateObserver", "com.evtetro.sdk.tracking.LocationChangeObserver",
            "com.evtetro.sdk.tracking.DeviceStateChangeObserver"};

    /** Resets the process-wide state, grants the location permissions and stores a device response. */
    static Application setUp(Collector collector) throws Exception {
        for (String name : SINGLETONS) {
            set(Class.forName(name), "instance", null);
        }
        set(Class.forName("app.tracking.sync.RecordSender"), "socket", null);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        DeviceResponse response = new DeviceResponse();
        response.setTrackingCode("T-1");
        ConfigStore.getInstance().saveDeviceResponse(app, response);
        if (collector != null) {
            System.setProperty("tracking.collector.host", "127.0.0.1");
            System.setProperty("tracking.collector.port", String.valueOf(collector.port()));
        }
        return app;
    }

    static void set(Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The next service the app started, null if none. */
    static Intent startedService(Application app) {
        return shadowOf(app).getNextStartedService();
    }

    /** Runs the main looper and waits until the disk executor and the main looper are idle and the condition holds. */
    static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            Object[] done = new Object[1];
            AppExecutors.getInstance().diskIO().execute(() -> done[0] = Boolean.TRUE);
            while (done[0] == null) {
                Thread.sleep(5);
            }
            ShadowLooper.idleMainLooper();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met");
    }

    /** The stored records, oldest first (read on the disk executor, as Room wants). */
    static List<Records> records(Application app) throws Exception {
        Method getInstance = BeaconDatabase.class.getDeclaredMethod("getInstance", Context.class);
        getInstance.setAccessible(true);
        BeaconDatabase db = (BeaconDatabase) getInstance.invoke(null, app);
        FutureTask<List<Records>> read = new FutureTask<>(() -> db.getLocationDao().getRecords());
        AppExecutors.getInstance().diskIO().execute(read);
        return read.get();
    }

    static Location fix(double lat, double lon, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
