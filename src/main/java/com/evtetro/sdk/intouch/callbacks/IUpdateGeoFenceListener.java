package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.geofence.vo.UpdateGeoFenceResponse;

/**
 * An interface to be implemented by clients who want to receive callback for the update GeoFence API.
 *
 * @see UpdateGeoFenceResponse
 */
@Keep
public interface IUpdateGeoFenceListener extends IInTouchCallback<UpdateGeoFenceResponse>{
}
