package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.alarms.vo.CreateAlarmResponse;

/**
 * An interface to be implemented by clients who want to receive callback for Create Alarm API.
 *
 * @see CreateAlarmResponse
 */
@Keep
public interface ICreateAlarmListener extends IInTouchCallback<CreateAlarmResponse> {
}
