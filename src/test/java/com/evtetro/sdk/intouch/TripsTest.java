/*
 * Exercises the SDK's trip calls against the shared InTouch server set up by StandIn. Each test
 * first registers the device through StandIn.register, because the device id it returns is what
 * trips are created for. The tests then call createTrip, getTripInfo, getTrips and closeTrip with
 * proxy listeners from Reply, and block on each answer while the main looper is drained. The first
 * test follows one trip from creation to closure. The second test covers arguments refused at once
 * with a thrown ServicesException, and errors the server sends back through onError.
 */
package com.evtetro.sdk.intouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetro.sdk.intouch.StandIn.Reply;
import com.evtetro.sdk.intouch.callbacks.ICreateTripListener;
import com.evtetro.sdk.intouch.callbacks.IGetTripsListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.ITripInfoListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.trips.vo.trip.TripInfo;
import com.evtetro.sdk.intouch.trips.vo.trip.TripInfoResponse;
import com.evtetro.sdk.intouch.trips.vo.trip.TripsResponse;
import com.evtetro.sdk.intouch.trips.vo.triprequest.LatLng;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripDestination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** S7 trips: create, info, list, close. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * get() fails the test on any onError reply, and the first entry of the data list is taken as
     * the trip asked for.
     */
    private TripInfo info(String tripId) throws Exception {
        Reply<TripInfoResponse> reply = new Reply<>();
        InTouch.getTripInfo(tripId, reply.listener(ITripInfoListener.class));
        return reply.get().getData().get(0);
    }

    @Test
    public void tripIsCreatedReadListedAndClosed() throws Exception {
        long device = StandIn.register(context).getDeviceId();
        // Taken before creation as a lower bound for the start time asserted below. A departure
        // time in seconds would be far below this millisecond value, so the assert would fail.
        long before = System.currentTimeMillis();
        Reply<String> created = new Reply<>();
        InTouch.createTrip("Morning round", device, Collections.singletonMap("orders", "4"),
                new TripDestination("Lab", new LatLng(28.6139, 77.2090)), null, false, created.listener(ICreateTripListener.class));
        String tripId = created.get();

        TripInfo trip = info(tripId);
        assertEquals("Morning round", trip.getName());
        assertEquals("Lab", trip.getDestination().getPointName());
        // start times come in milliseconds, as the destination's do
        assertTrue(trip.getStart().getDepartureTime() >= before);

        Reply<TripsResponse> listed = new Reply<>();
        // The end bound lies one second past now so the trip just created falls inside the window.
        // The new trip is expected as the last entry of the returned list.
        InTouch.getTrips(new Long[]{device}, 0, 100, 1, System.currentTimeMillis() + 1000, listed.listener(IGetTripsListener.class));
        assertEquals(tripId, listed.get().getData().get(listed.get().getData().size() - 1).getTripId());

        Reply<Object> closed = new Reply<>();
        InTouch.closeTrip(tripId, closed.listener(IResultListener.class));
        closed.get();
        // Status 2 is what this test takes as the closed state after closeTrip succeeds.
        assertEquals(Integer.valueOf(2), info(tripId).getStatus());
    }

    @Test
    public void tripErrors() throws Exception {
        long device = StandIn.register(context).getDeviceId();
        // Device id 0 and an empty trip id are refused before any request is made, as thrown
        // ServicesException rather than listener errors, so the null listeners are never needed.
        assertThrows(ServicesException.class, () -> InTouch.createTrip("No device", 0, null, false, null));
        assertThrows(ServicesException.class, () -> InTouch.closeTrip("", null));

        Reply<String> unknownDevice = new Reply<>();
        // Device 9 is expected to be unknown to the server, so this error arrives asynchronously
        // through onError rather than as an exception.
        InTouch.createTrip("Elsewhere", 9, null, false, unknownDevice.listener(ICreateTripListener.class));
        assertEquals("DEVICE_NOT_FOUND", unknownDevice.error());

        Reply<String> created = new Reply<>();
        InTouch.createTrip("Twice closed", device, null, false, created.listener(ICreateTripListener.class));
        String tripId = created.get();
        // The first close succeeds, so error() returns null. Closing the same trip again must be
        // refused with INVALID_REQUEST, so a close is not repeatable.
        for (String expected : new String[]{null, "INVALID_REQUEST"}) {
            Reply<Object> closed = new Reply<>();
            InTouch.closeTrip(tripId, closed.listener(IResultListener.class));
            assertEquals(expected, closed.error());
        }
    }
}
