/*
 * Helpers shared by the Robolectric tracker tests; setUp must run first in each test. It clears
 * the static singletons named in SINGLETONS through reflection, installs a WorkManager that runs
 * work on the calling thread, grants location permissions, marks the network validated, saves a
 * device response, and points the tracking.collector properties at a collector when one is given.
 * await then drains the disk executor and the main looper before checking a condition. records,
 * nextUpload and passUploadDelay read the stored records and step the pending TcpRecordScheduler
 * work forward without real waiting.
 */
package tracker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.evtetro.sdk.tracking.TrackingStateObserver;
import com.evtetro.sdk.tracking.core.db.BeaconDatabase;
import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.evtetro.sdk.tracking.core.service.BeaconTrackerService;
import com.evtetro.sdk.tracking.utils.TrackingError;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;

import app.core.AppExecutors;
import app.device.ConfigStore;
import stubs.collector.Collector;

/** Test helpers: a fresh tracker per test, WorkManager on the calling thread, the collector. */
final class Tracker {

    /**
     * Classes whose static field named instance setUp clears. Each must declare that field itself,
     * or getDeclaredField throws NoSuchFieldException and setUp fails.
     */
    private static final String[] SINGLETONS = {
            "app.tracking.TrackingManagerImpl", "app.device.ConfigStore",
            "com.evtetro.sdk.intouch.InTouchManagerImpl",
            "com.evtetro.sdk.tracking.core.db.BeaconDatabase", "com.evtetro.sdk.tracking.core.db.TcpRecordScheduler",
            "recorder.SensorDataRecorder", "app.location.LocationFetcher",
            "com.evtetro.sdk.tracking.TrackingStateObserver", "com.evtetro.sdk.tracking.LocationChangeObserver",
            "com.evtetro.sdk.tracking.DeviceStateChangeObserver", "com.evtetro.sdk.bleplugin.BluetoothLEScanHelper"};

    /** Resets the process-wide state, grants the location permissions and stores a device response. */
    static Application setUp(Collector collector) throws Exception {
        for (String name : SINGLETONS) {
            set(Class.forName(name), "instance", null);
        }
        set(Class.forName("app.tracking.sync.RecordSender"), "socket", null);
        BeaconTrackerService.serviceRunning = false;
        Application app = RuntimeEnvironment.getApplication();
        // Both executors run each task at once on the calling thread, so enqueued work executes
        // synchronously instead of on WorkManager's own threads.
        Configuration config = new Configuration.Builder().setDefaultProcessName(app.getPackageName()).setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // These are granted by default; single tests deny some of them again to reach the
        // permission paths.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // WorkManager's CONNECTED constraint wants a validated network
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // TrackingControlTest clears this saved response, with tracking code T-1, to provoke the
        // initialization error.
        DeviceResponse response = new DeviceResponse();
        response.setTrackingCode("T-1");
        ConfigStore.getInstance().saveDeviceResponse(app, response);
        // System properties outlive the test, so with a null collector any host and port set by an
        // earlier test stay in place.
        if (collector != null) {
            System.setProperty("tracking.collector.host", "127.0.0.1");
            System.setProperty("tracking.collector.port", String.valueOf(collector.port()));
        }
        return app;
    }

    /**
     * Writes a static field by name. getDeclaredField sees only fields declared on that exact
     * class, and passing null as the target works only for static fields.
     */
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
        // At most 200 rounds, each ending in a 20 ms sleep when the condition fails, so a
        // condition that never holds fails after at least four seconds of sleeps.
        for (int i = 0; i < 200; i++) {
            Object[] done = new Object[1];
            // The one-element array carries the marker task's result out of the lambda. The loop
            // below spins in 5 ms steps until that task has run, with no limit of its own.
            AppExecutors.getInstance().diskIO().execute(() -> done[0] = Boolean.TRUE);
            while (done[0] == null) {
                Thread.sleep(5);
            }
            ShadowLooper.idleMainLooper();
            T value = condition.call();
            // null and Boolean.FALSE mean "not yet"; any other value ends the wait and is
            // returned, so a Callable that yields an Intent returns that Intent once one exists.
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
        // The DAO read runs on the disk executor, and get blocks this thread until it completes,
        // rethrowing any failure wrapped in ExecutionException.
        FutureTask<List<Records>> read = new FutureTask<>(() -> db.getLocationDao().getRecords());
        AppExecutors.getInstance().diskIO().execute(read);
        return read.get();
    }

    /** Lets the given seconds pass for the pending upload work (WorkManager compares them with wall time). */
    static void passUploadDelay(Application app, int seconds) {
        WorkSpecDao dao = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao();
        // Every work named TcpRecordScheduler is dated back. For example, 45 seconds moves
        // lastEnqueueTime 45,000 ms earlier, so a 45-second initial delay is already due; the long
        // multiply avoids int overflow.
        for (WorkSpec.IdAndState work : dao.getWorkSpecIdAndStatesForName("TcpRecordScheduler")) {
            dao.setLastEnqueuedTime(work.id, dao.getWorkSpec(work.id).lastEnqueueTime - seconds * 1000L);
        }
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The pending upload work. */
    static WorkSpec nextUpload(Application app) {
        WorkSpecDao dao = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao();
        List<WorkSpec.IdAndState> ids = dao.getWorkSpecIdAndStatesForName("TcpRecordScheduler");
        // Takes the last id the DAO lists, and gives null when no such work exists.
        return ids.isEmpty() ? null : dao.getWorkSpec(ids.get(ids.size() - 1).id);
    }

    /** Collects the tracking-state events as "start", "stop" and "error <code> <message>". */
    static TrackingStateObserver.OnTrackingStateChangeListener events(List<String> events) {
        return new TrackingStateObserver.OnTrackingStateChangeListener() {
            @Override
            public void onTrackingStart() {
                events.add("start");
            }

            @Override
            public void onTrackingStop() {
                events.add("stop");
            }

            @Override
            public void onError(TrackingError error) {
                events.add("error " + error.getCode() + " " + error.getMessage());
            }
        };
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
