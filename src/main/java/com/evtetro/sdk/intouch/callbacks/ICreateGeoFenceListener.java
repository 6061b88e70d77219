package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.geofence.vo.creategeofence.CreateGeoFenceResponse;

/**
 * An interface to be implemented by clients who want to receive callback for Create GeoFence API.
 *
 * @see CreateGeoFenceResponse
 */
@Keep
public interface ICreateGeoFenceListener {

    /**
     * Called with the server response when a fence is created.
     */
    void onSuccess(CreateGeoFenceResponse response);

    /**
     * Arguments follow the order error name, code, message.
     */
    void onError(String error, String errorCode, String message);
}
