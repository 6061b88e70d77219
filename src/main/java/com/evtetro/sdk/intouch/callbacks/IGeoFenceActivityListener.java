package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.geofence.vo.activity.GeoFenceActivityResponse;

/**
 * An interface to be implemented by clients who want to receive callbacks for the Get GeoFence Activity API.
 * This interface extends {@link IInTouchCallback} and is annotated with {@link Keep} annotation to
 * ensure that it is not removed during code optimization.
 *
 * @see IInTouchCallback
 * @see Keep
 * @see GeoFenceActivityResponse
 */
@Keep
public interface IGeoFenceActivityListener extends IInTouchCallback<GeoFenceActivityResponse> {
}
