package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.devicelastdata.vo.InTouchLastDeviceStateResponse;

/**
 * An interface to be implemented by clients who want to receive callbacks for retrieving the most recent
 * device data. This interface extends {@link IInTouchCallback} and is annotated with {@link Keep} annotation
 * to ensure that it is not removed during code optimization.
 *
 * @see IInTouchCallback
 * @see Keep
 * @see InTouchLastDeviceStateResponse
 */
@Keep
public interface IRecentDeviceDataListener extends IInTouchCallback<InTouchLastDeviceStateResponse> {
}
