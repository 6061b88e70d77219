/*
 * Tests the geofence calls of the SDK facade against a local server. A circle is created, read
 * back, reshaped into a polygon, checked for activity against an uploaded track, and deleted. The
 * get helper reads one fence back by id. Bad shapes and bad arguments throw ServicesException
 * before any request is made.
 */
package com.evtetro.sdk.intouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetro.sdk.intouch.StandIn.Reply;
import com.evtetro.sdk.intouch.callbacks.ICreateGeoFenceListener;
import com.evtetro.sdk.intouch.callbacks.IGeoFenceActivityListener;
import com.evtetro.sdk.intouch.callbacks.IGetGeoFenceListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateGeoFenceListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;
import com.evtetro.sdk.intouch.geofence.vo.activity.GeoFenceActivity;
import com.evtetro.sdk.intouch.geofence.vo.activity.GeoFenceActivityResponse;
import com.evtetro.sdk.intouch.geofence.vo.creategeofence.CreateGeoFenceResponse;
import com.evtetro.sdk.intouch.geofence.vo.geofence.GeoFenceResult;
import com.evtetro.sdk.intouch.geofence.vo.geofence.InTouchGeoFenceResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** S6 geofences: create, get, update, activity, delete. */
@RunWith(RobolectricTestRunner.class)
public class GeoFencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Points take longitude, then latitude. The vertices (77.20, 28.60), (77.21, 28.60) and
     * (77.21, 28.61) form a right triangle whose diagonal joins the first and third points.
     */
    private final List<GeoFencePoint> triangle = Arrays.asList(new GeoFencePoint(77.20, 28.60),
            new GeoFencePoint(77.21, 28.60), new GeoFencePoint(77.21, 28.61));

    /**
     * Returns the first fence in the reply for that id.
     */
    private GeoFenceResult get(long id) throws Exception {
        Reply<InTouchGeoFenceResponse> reply = new Reply<>();
        InTouch.getGeoFences(id, false, reply.listener(IGetGeoFenceListener.class));
        return reply.get().getData().get(0);
    }

    @Test
    public void geoFenceIsCreatedReadUpdatedAndDeleted() throws Exception {
        long device = StandIn.register(context).getDeviceId();
        Reply<CreateGeoFenceResponse> created = new Reply<>();
        // A circle given as a centre point and a buffer of 120, which is read back below.
        InTouch.createGeoFence("Lab", new GeoFencePoint(77.2090, 28.6139), 120, created.listener(ICreateGeoFenceListener.class));
        long id = created.get().getId();

        GeoFenceResult circle = get(id);
        assertEquals("Lab", circle.getName());
        assertEquals(120.0, circle.getBuffer(), 0);
        assertEquals(28.6139, circle.getGeometry().getPoint().getLatitude(), 0);
        // Parsing GeoJSON, where longitude comes first, must give the same latitude as the
        // constructor's second argument.
        assertEquals(28.6139, new Gson().fromJson("{\"type\":\"Point\",\"coordinates\":[77.2090,28.6139]}",
                com.evtetro.sdk.intouch.geofence.vo.Geometry.class).getPoint().getLatitude(), 0);

        Reply<Object> updated = new Reply<>();
        InTouch.updateGeoFence(id, "Lab block", triangle, updated.listener(IUpdateGeoFenceListener.class));
        updated.get();
        GeoFenceResult polygon = get(id);
        assertEquals("Lab block", polygon.getName());
        // The polygon's first ring holds the three triangle vertices.
        assertEquals(3, polygon.getGeometry().getPolygonPoints().get(0).size());

        long t = 1_620_000_000_000L;
        // Sample rows put latitude first. (28.608, 77.202) lies above the diagonal, outside the
        // triangle, while (28.602, 77.208) lies below it, inside. So the track enters at t+60000
        // and leaves at t+120000.
        StandIn.upload(context, new double[]{28.608, 77.202, 20, t}, new double[]{28.602, 77.208, 20, t + 60_000},
                new double[]{28.608, 77.202, 20, t + 120_000});
        Reply<GeoFenceActivityResponse> activity = new Reply<>();
        InTouch.getGeoFenceActivity(new Long[]{id}, new Long[]{device}, t, t + 120_000,
                activity.listener(IGeoFenceActivityListener.class));
        assertEquals(1, activity.get().getData().size());
        GeoFenceActivity entry = activity.get().getData().get(0);
        assertEquals(28.602, entry.getEntryLatitude(), 0);
        // Activity timestamps are in seconds: (1_620_000_000_000 + 60_000) / 1000 gives
        // 1_620_000_060.
        assertEquals(Integer.valueOf(1_620_000_060), entry.getEntryTimestamp());
        assertEquals(Integer.valueOf(1_620_000_120), entry.getExitTimestamp());

        Reply<Object> deleted = new Reply<>();
        InTouch.deleteGeoFence(id, deleted.listener(IResultListener.class));
        deleted.get();
        Reply<InTouchGeoFenceResponse> gone = new Reply<>();
        InTouch.getGeoFences(id, false, gone.listener(IGetGeoFenceListener.class));
        // Reading a deleted fence reports DEVICE_NOT_FOUND.
        assertEquals("DEVICE_NOT_FOUND", gone.error());

        // without a listener the fence still goes
        Reply<CreateGeoFenceResponse> spare = new Reply<>();
        InTouch.createGeoFence("Spare", new GeoFencePoint(77.2, 28.6), 50, spare.listener(ICreateGeoFenceListener.class));
        InTouch.deleteGeoFence(spare.get().getId(), null);
        // With no listener there is no reply to wait on, so settle() runs before the lookup that
        // checks the deletion.
        StandIn.settle();
        Reply<InTouchGeoFenceResponse> spareGone = new Reply<>();
        InTouch.getGeoFences(spare.get().getId(), false, spareGone.listener(IGetGeoFenceListener.class));
        assertEquals("DEVICE_NOT_FOUND", spareGone.error());
    }

    @Test
    public void shapesAreCheckedBeforeSending() throws Exception {
        StandIn.server();
        ServicesException polygon = assertThrows(ServicesException.class,
                () -> InTouch.createGeoFence("Two", triangle.subList(0, 2), null));
        assertTrue(polygon.getMessage().contains("minimum 3"));
        // An empty name is refused before sending.
        assertThrows(ServicesException.class, () -> InTouch.createGeoFence("", new GeoFencePoint(77.2, 28.6), null));
        assertThrows(ServicesException.class, () -> InTouch.updateGeoFence(0, "Lab", triangle, null));
        assertThrows(ServicesException.class, () -> InTouch.getGeoFenceActivity(new Long[]{1L}, 0, 5, null));
    }
}
