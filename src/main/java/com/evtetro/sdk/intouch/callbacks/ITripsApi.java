package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evtetro.sdk.intouch.trips.vo.triprequest.TripDestination;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripGeofence;

import java.util.List;
import java.util.Map;

/**
 * Public trip API: reading, listing, creating and closing trips.
 */
@Keep
public interface ITripsApi {

    /**
     * Short form of getTripInfo without the include flags.
     */
    void getTripInfo(final String tripId, final ITripInfoListener callbacks);

    /**
     * The flags choose whether events, the device location and the polyline are included.
     */
    void getTripInfo(final String tripId, final boolean includeEvent, final boolean includeDeviceLocation, final boolean includePolyline, final ITripInfoListener callbacks);


    /**
     * Lists trips with default paging and no time range.
     */
    void getTrips(final IGetTripsListener callback);

    /**
     * page and size page through trips that fall between startTime and endTime.
     */
    void getTrips(final int page, final int size, final long startTime, final long endTime, final IGetTripsListener callback);


    /**
     * Same paging, limited to the given devices.
     */
    void getTrips(final Long[] deviceIds, final int page, final int size, final long startTime,
                           final long endTime, final IGetTripsListener callback);


    /**
     * Create a new trip with device Id, without destination and waypoints.
     *
     * @param tripName     : Name of the trip.
     * @param deviceId     : IN-Touch Device ID as displayed on app.
     * @param attributes   : Multiple attributes can be added to the trip.
     * @param shareTrip    : Whether the trip details are shared.
     * @param tripCallback : Callback to be evoked on API execution.
     */
    void createTrip(String tripName, long deviceId, @Nullable Map<String, String> attributes, boolean shareTrip,
                    @Nullable ICreateTripListener tripCallback);


    /**
     * Create a new trip with device Id.
     *
     * @param tripName : Name of the trip.
     * @param deviceId         : IN-Touch Device ID as displayed on app.
     * @param attributes     : Multiple attributes can be added to the trip.
     * @param destination      : Destination of the trip, used for directions, ETA and distance to destination. Entity should have all attributes - Type, Name, Latitude and Longitude.
     * @param waypoints         : Specify intermediate waypoints, entry & exit from these waypoints will generate events.
     * @param shareTrip        : Whether the trip details are shared.
     * @param tripCallback:  Callback to be evoked on API execution.
     */
    void createTrip(String tripName, long deviceId, @Nullable Map<String, String> attributes,
                    @Nullable TripDestination destination, @Nullable List<TripGeofence> waypoints, boolean shareTrip,
                    @Nullable ICreateTripListener tripCallback);


    /**
     * Create a new trip with startTime. Start the trip from App and end the same trip from other device using the returned tripId
     *
     * @param tripName : Name of the trip.
     * @param deviceId         : IN-Touch Device ID as displayed on app.
     * @param startTime      : start time for the trip
     * @param attributes     : Multiple attributes can be added to the trip.
     * @param destination      : Destination of the trip, used for directions, ETA and distance to destination. Entity should have all attributes - Type, Name, Latitude and Longitude.
     * @param waypoints        : Specify intermediate waypoints, entry & exit from these waypoints will generate events.
     * @param shareTrip        : Whether the trip details are shared.
     * @param tripCallback:  Callback to be evoked on API execution.
     */
    void createTrip(String tripName, long deviceId, long startTime, @Nullable Map<String, String> attributes,
                    @Nullable TripDestination destination, @Nullable List<TripGeofence> waypoints, boolean shareTrip,
                    @Nullable final ICreateTripListener tripCallback);

    /**
     * Ends the trip identified by tripId.
     */
    void closeTrip(final String tripId, final IResultListener callback);
}
