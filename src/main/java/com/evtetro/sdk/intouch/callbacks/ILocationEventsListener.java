package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.locations.events.vo.LocationEventsResponse;

/**
 * The ILocationEventsListener interface is a callback interface used by clients who want to receive
 * callbacks for location events. It extends the IInTouchCallback interface with the LocationEventsResponse
 * as the data type for successful responses.
 *
 * @see IInTouchCallback
 * @see LocationEventsResponse
 */
@Keep
public interface ILocationEventsListener extends IInTouchCallback<LocationEventsResponse> {
}
