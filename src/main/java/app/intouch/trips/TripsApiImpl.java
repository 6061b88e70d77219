/*
 * Each public method turns its arguments into one builder chain (TripInfoRequest, TripsRequest,
 * CreateTripRequest or CloseTripRequest), builds the request with the stored context and hands the
 * listener over to it. Nothing is kept here beyond that context. The shorter overloads funnel into
 * the fullest form, so what a trip request sends is decided only in the full getTripInfo, the full
 * getTrips, startTrip and closeTrip.
 */
package app.intouch.trips;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evtetro.sdk.intouch.callbacks.ICreateTripListener;
import com.evtetro.sdk.intouch.callbacks.IGetTripsListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.ITripInfoListener;
import com.evtetro.sdk.intouch.callbacks.ITripsApi;
import com.evtetro.sdk.intouch.callbacks.ITripsImpl;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripDestination;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripGeofence;

import java.util.List;
import java.util.Map;

/**
 * The public trips API on top of ITripsImpl: every createTrip form is one startTrip (trip type
 * 0, a trip closed by hand), the short forms pass the defaults of the full ones. Each call builds
 * and sends one request.
 */
public class TripsApiImpl implements ITripsApi, ITripsImpl {

    /**
     * Passed unchanged to every builder; create stores the context it is given as is, not its
     * application context.
     */
    private final Context context;

    private TripsApiImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns the interface type, so callers see only ITripsApi even though this class also
     * implements ITripsImpl.
     */
    public static ITripsApi create(Context context) {
        return new TripsApiImpl(context);
    }

    @Override
    public void getTripInfo(String tripId, ITripInfoListener callbacks) {
        // The short form asks for all three extras: event, device location and polyline.
        getTripInfo(tripId, true, true, true, callbacks);
    }

    /**
     * The flags go, in order, to the event, deviceLocation and polyline queries.
     */
    @Override
    public void getTripInfo(String tripId, boolean includeEvent, boolean includeDeviceLocation, boolean includePolyline, ITripInfoListener callbacks) {
        new TripInfoRequest.TripInfoBuilder(context)
                .setTripId(tripId)
                .setEvent(includeEvent)
                .setDeviceLocation(includeDeviceLocation)
                .setPolyline(includePolyline)
                .build()
                .requestTripInfo(callbacks);
    }

    @Override
    public void getTrips(IGetTripsListener callback) {
        // The nulls and zeros leave every filter off, because TripsRequest adds paging only when
        // size is above 0 and adds times only when they are above 0. This call therefore sends a
        // query with no parameters.
        getTrips(null, 0, 0, 0, 0, callback);
    }

    @Override
    public void getTrips(int page, int size, long startTime, long endTime, IGetTripsListener callback) {
        // No device filter; page, size and times follow the same rules as the full form, so page 2
        // with size 0 sends no paging at all.
        getTrips(null, page, size, startTime, endTime, callback);
    }

    @Override
    public void getTrips(Long[] deviceIds, int page, int size, long startTime, long endTime, IGetTripsListener callback) {
        new TripsRequest.TripsBuilder(context)
                .setDeviceIds(deviceIds)
                .setPage(page, size)
                .setTimes(startTime, endTime)
                .build()
                .requestTrips(callback);
    }

    @Override
    public void createTrip(String tripName, long deviceId, @Nullable Map<String, String> attributes, boolean shareTrip, @Nullable ICreateTripListener tripCallback) {
        // Start time 0 and trip type 0, with no destination or waypoints; shareTrip becomes
        // startTrip's notify and so ends up as the request's forceClose value.
        startTrip(tripName, deviceId, 0, 0, attributes, null, null, shareTrip, tripCallback);
    }

    @Override
    public void createTrip(String tripName, long deviceId, @Nullable Map<String, String> attributes, @Nullable TripDestination destination, @Nullable List<TripGeofence> waypoints, boolean shareTrip, @Nullable ICreateTripListener tripCallback) {
        startTrip(tripName, deviceId, 0, 0, attributes, destination, waypoints, shareTrip, tripCallback);
    }

    @Override
    public void createTrip(String tripName, long deviceId, long startTime, @Nullable Map<String, String> attributes, @Nullable TripDestination destination, @Nullable List<TripGeofence> waypoints, boolean shareTrip, @Nullable ICreateTripListener tripCallback) {
        // The given startTime reaches startTrip, but because startTrip never passes it to the
        // builder, a trip created here carries no start time either.
        startTrip(tripName, deviceId, startTime, 0, attributes, destination, waypoints, shareTrip, tripCallback);
    }

    /**
     * The trip type is the closure type; notify is sent as forceClose. The create request has no
     * start time field, so startTime is not sent.
     */
    @Override
    public void startTrip(String tripName, long deviceId, long startTime, int tripType, @Nullable Map<String, String> attributes, @Nullable TripDestination tripDestination, @Nullable List<TripGeofence> geofenceSList, boolean notify, @Nullable ICreateTripListener tripCallback) {
        new CreateTripRequest.CreateTripBuilder(context)
                .setTripName(tripName)
                .setDeviceId(deviceId)
                .setClosureType(tripType)
                .setForceClose(notify)
                .setMetadata(attributes)
                .setDestination(tripDestination)
                .setGeofences(geofenceSList)
                .build()
                .requestCreate(tripCallback);
    }

    @Override
    public void closeTrip(String tripId, IResultListener callback) {
        // The builder carries only the trip id; the outcome reaches callback through requestClose.
        new CloseTripRequest.CloseTripBuilder(context)
                .setTripId(tripId)
                .build()
                .requestClose(callback);
    }
}
