/*
 * Covers one-shot current-location requests through the InTouch facade, how permission errors
 * reach the listener, and manual locations stored together with in-dash parameters. A shared
 * listener turns every callback into a string in updates, so each test checks callbacks by
 * comparing lists. Stored rows are read back through Tracker.records and parsed from their JSON
 * content.
 */
package tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.evtetro.sdk.intouch.InTouch;
import com.evtetro.sdk.intouch.InTouchInitProvider;
import com.evtetro.sdk.tracking.Config;
import com.evtetro.sdk.tracking.callbacks.ILocationUpdate;
import com.evtetro.sdk.tracking.core.db.vo.IndashParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.ConfigStore;
import app.tracking.TrackingManager;

/** S9: one current location through the facade, manual locations and in-dash params. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationTest {

    private Application app;
    private final List<String> updates = new ArrayList<>();
    /**
     * Location callbacks become "latitude mock=... accurate=..." and errors become "error ..."
     * strings, so the order and number of callbacks can be compared as a list.
     */
    private final ILocationUpdate listener = new ILocationUpdate() {
        @Override
        public void onLocationUpdate(Location location, boolean mock, boolean accurate) {
            updates.add(location.getLatitude() + " mock=" + mock + " accurate=" + accurate);
        }

        @Override
        public void onError(String error) {
            updates.add("error " + error);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = Tracker.setUp(null);
        // Registers the init provider under the given authority, as its manifest entry would when
        // the app starts.
        Robolectric.setupContentProvider(InTouchInitProvider.class, "com.synemex.phlebo.intouch-init");
    }

    @Test
    public void currentLocationIsDeliveredAndRecorded() throws Exception {
        InTouch.getCurrentLocation(listener);
        // Tracker.fix takes latitude, longitude and accuracy, and a 120 m fix is reported with
        // accurate=false.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(Tracker.fix(19.07, 72.87, 120f));
        Tracker.idle();

        assertEquals(Collections.singletonList("19.07 mock=false accurate=false"), updates);
        // The lambda returns null until exactly one record is stored, then index 0 of that record.
        assertEquals(19.07, content(Tracker.await(() -> Tracker.records(app).size() == 1 ? 0 : null))
                .get("latitude").getAsDouble(), 1e-9);
    }

    @Test
    public void currentLocationErrors() throws Exception {
        // Turns off asking for missing permissions, so the denial below becomes an error callback
        // instead of a permission screen.
        new Config.Builder(app).setEnableRequestPermissionIfMissing(false).build();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        InTouch.getCurrentLocation(listener);
        assertEquals(Collections.singletonList("error Location permission access denied"), updates);
        // asked again, the error comes once
        updates.clear();
        InTouch.getCurrentLocation(listener);
        assertEquals(Collections.singletonList("error Location permission access denied"), updates);

        updates.clear();
        // Once the stored config is cleared, the request still ends in exactly one error callback.
        ConfigStore.getInstance().clear(app);
        InTouch.getCurrentLocation(listener);
        assertEquals(1, updates.size());
        assertTrue(updates.get(0).startsWith("error "));
    }

    @Test
    public void manualLocationCarriesInDashParams() throws Exception {
        // The third and fourth constructor arguments come back in the record below as
        // stateOfCharge 80 and totalMileage 45000.
        TrackingManager.create(app).setInDashParams(new IndashParams(120, 1, 80, 45000, 30));
        TrackingManager.create(app).setManualLocation(1_700_000_000_000L, Tracker.fix(12.97, 77.59, 5f), false);

        JsonObject record = content(Tracker.await(() -> Tracker.records(app).size() == 1 ? 0 : null));
        // The manual timestamp is stored unchanged instead of being taken from the fix.
        assertEquals(1_700_000_000_000L, record.get("timestamp").getAsLong());
        assertEquals(4, record.get("gpsState").getAsInt());
        assertEquals(3, record.get("device_state").getAsInt());
        assertEquals(80, record.get("stateOfCharge").getAsInt());
        assertEquals(45000, record.get("totalMileage").getAsInt());
        // No sos flag is written for this manual location.
        assertFalse(record.has("sos"));
    }

    /**
     * Parses the JSON content of the stored record at index.
     */
    private JsonObject content(int index) throws Exception {
        return JsonParser.parseString(Tracker.records(app).get(index).getContent()).getAsJsonObject();
    }
}
