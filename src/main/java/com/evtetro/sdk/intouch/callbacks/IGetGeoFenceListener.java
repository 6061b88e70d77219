package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.geofence.vo.geofence.InTouchGeoFenceResponse;

/**
 * An interface to be implemented by clients who want to receive callback for the get GeoFences API.
 *
 * @see InTouchGeoFenceResponse
 */
@Keep
public interface IGetGeoFenceListener extends IInTouchCallback<InTouchGeoFenceResponse> {


}
