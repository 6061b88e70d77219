package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.alarms.vo.alarmconfig.InTouchAlarmResponse;

/**
 * An interface to be implemented by clients who want to receive callback for the get alarms API.
 *
 * @see InTouchAlarmResponse
 */
@Keep
public interface IGetAlarmsListener extends IInTouchCallback<InTouchAlarmResponse> {
}
