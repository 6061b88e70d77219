/*
 * Checks that starting tracking launches BeaconTrackerService and that a location fix delivered to
 * the running service is stored as a record. The test reuses the exact Intent that tracking
 * started, simulates a fix, waits for the database to hold a row, and checks its device id and
 * JSON fields.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.service.BeaconTrackerService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.tracking.TrackingManager;

/** S10: the started BeaconTrackerService turns a fix into a record in the Room database. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    @Test
    public void fixFromLocationManagerIsRecorded() throws Exception {
        Application app = Tracker.setUp(null);
        // The device id set here is expected to come back as the record's uniqueId.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        TrackingManager.create(app).startTracking();
        Intent started = Tracker.await(() -> Tracker.startedService(app));
        assertEquals(BeaconTrackerService.class.getName(), started.getComponent().getClassName());

        // Built from the started Intent so the service gets the same component and extras that
        // startTracking sent.
        Robolectric.buildService(BeaconTrackerService.class, started).create().startCommand(0, 1);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(Tracker.fix(28.61, 77.2, 8f));

        // The lambda returns null while no record exists and the list once one does; the newest
        // record is the last one.
        List<Records> records = Tracker.await(() -> {
            List<Records> r = Tracker.records(app);
            return r.isEmpty() ? null : r;
        });
        Records record = records.get(records.size() - 1);
        assertEquals("a1b2", record.getUniqueId());
        JsonObject content = JsonParser.parseString(record.getContent()).getAsJsonObject();
        assertEquals(28.61, content.get("latitude").getAsDouble(), 1e-9);
        assertEquals(8, content.get("accuracy").getAsInt());
        assertEquals(1, content.get("locationSource").getAsInt());
        assertEquals(1, content.get("gpsState").getAsInt());
        assertTrue(BeaconTrackerService.serviceRunning);
    }
}
