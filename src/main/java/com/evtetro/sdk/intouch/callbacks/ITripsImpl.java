/*
 * Declares the trip operations that ITripsApi calls reduce to: fetching trip info, paging trips
 * for devices, starting a trip and closing one.
 */
package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evtetro.sdk.intouch.trips.vo.triprequest.TripDestination;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripGeofence;

import java.util.List;
import java.util.Map;

@Keep
public interface ITripsImpl {

    /**
     * The flags choose whether events, the device location and the polyline are included.
     */
    void getTripInfo(final String tripId, final boolean includeEvent, final boolean includeDeviceLocation, final boolean includePolyline, final ITripInfoListener callbacks);


    /**
     * page and size select one slice of the given devices' trips between startTime and endTime.
     */
    void getTrips(final Long[] deviceIds, final int page, final int size, final long startTime,
                          final long endTime, final IGetTripsListener callback);


    /**
     * Unlike ITripsApi.createTrip, this takes a tripType and a notify flag; attributes,
     * destination, waypoints and the callback may be null.
     */
    void startTrip(final String tripName, final long deviceId, final long startTime, int tripType, @Nullable final Map<String, String> attributes
            , @Nullable TripDestination tripDestination, @Nullable List<TripGeofence> geofenceSList, final boolean notify, @Nullable final
                           ICreateTripListener tripCallback);


    void closeTrip(final String tripId, final IResultListener callback);
}
