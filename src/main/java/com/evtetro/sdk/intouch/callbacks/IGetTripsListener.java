package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.trips.vo.trip.TripsResponse;

/**
 * Receives a page of trips.
 */
@Keep
/**
 * An interface to be implemented by clients who want to receive callback for the get trips API.
 *
 * @see TripsResponse
 *
 */
public interface IGetTripsListener extends IInTouchCallback<TripsResponse> {

}
