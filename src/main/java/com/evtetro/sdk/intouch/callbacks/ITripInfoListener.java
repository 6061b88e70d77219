package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.trips.vo.trip.TripInfoResponse;

/**
 * An interface to be implemented by clients who want to receive callback for the Trip Info API.
 *
 * @see TripInfoResponse
 */
@Keep
public interface ITripInfoListener extends IInTouchCallback<TripInfoResponse> {
}
