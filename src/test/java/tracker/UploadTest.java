/*
 * Checks the scheduled upload against a local Collector. Each test runs Tracker.setUp with a fresh
 * collector, stores one manual location, starts tracking, then dates the pending upload work back
 * 45 seconds. With the collector up, the record must arrive as one frame and leave the database.
 * With the collector closed, the record stays and a new upload is scheduled 45 seconds out. A
 * third test clears the scheduler singleton before the upload runs.
 */
package tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tracking.TrackingManager;
import stubs.collector.Collector;
import stubs.intouch.InTouchServer;

/** S11: the scheduled upload work sends stored records to the collector and deletes the kept ones. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Created per test instance and closed in tearDown, so each test gets its own port.
     */
    private final Collector collector;

    public UploadTest() throws Exception {
        collector = new Collector(InTouchServer.shared());
    }

    @After
    public void tearDown() throws Exception {
        collector.close();
    }

    @Test
    public void storedRecordIsSentAndDeleted() throws Exception {
        Application app = Tracker.setUp(collector);
        // This timestamp comes back below as the timestamp field of the frame's content.
        TrackingManager.create(app).setManualLocation(1_700_000_000_000L, Tracker.fix(12.97, 77.59, 5f), true);
        Tracker.await(() -> Tracker.records(app).size() == 1);
        TrackingManager.create(app).startTracking();

        Tracker.passUploadDelay(app, 45);
        Tracker.await(() -> collector.frames().size() == 1 && Tracker.records(app).isEmpty());
        Collector.Frame frame = collector.frames().get(0);
        assertEquals(TrackingManager.create(app).getDeviceId(), frame.uniqueId);
        assertEquals(1_700_000_000_000L, JsonParser.parseString(frame.content).getAsJsonObject().get("timestamp").getAsLong());
    }

    @Test
    public void collectorDownKeepsRecordAndRetriesIn45Seconds() throws Exception {
        Application app = Tracker.setUp(collector);
        // The collector is closed before any upload, so the sender cannot connect.
        collector.close();
        TrackingManager.create(app).setManualLocation(1_700_000_000_000L, Tracker.fix(12.97, 77.59, 5f), false);
        Tracker.await(() -> Tracker.records(app).size() == 1);
        TrackingManager.create(app).startTracking();
        // Remembered so the retry can be recognised as new work with a different id.
        String first = Tracker.nextUpload(app).id;

        Tracker.passUploadDelay(app, 45);
        Tracker.await(() -> !Tracker.nextUpload(app).id.equals(first));
        assertEquals(45_000L, Tracker.nextUpload(app).initialDelay);
        assertEquals(1, Tracker.records(app).size());
    }

    @Test
    public void uploadInFreshProcessOpensTheDatabase() throws Exception {
        Application app = Tracker.setUp(collector);
        TrackingManager.create(app).setManualLocation(1_700_000_000_000L, Tracker.fix(12.97, 77.59, 5f), true);
        Tracker.await(() -> Tracker.records(app).size() == 1);
        TrackingManager.create(app).startTracking();
        // a new process: the scheduler has neither context nor database until the work runs
        Tracker.set(Class.forName("com.evtetro.sdk.tracking.core.db.TcpRecordScheduler"), "instance", null);

        Tracker.passUploadDelay(app, 45);
        Tracker.await(() -> collector.frames().size() == 1 && Tracker.records(app).isEmpty());
    }
}
