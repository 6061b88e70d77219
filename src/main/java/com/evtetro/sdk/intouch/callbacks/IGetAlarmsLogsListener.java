package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.alarms.vo.alarmlogs.InTouchAlarmLogsResponse;

/**
 * An interface to be implemented by clients who want to receive callback for the get alarms logs API.
 *
 * @see InTouchAlarmLogsResponse
 */
@Keep
public interface IGetAlarmsLogsListener extends IInTouchCallback<InTouchAlarmLogsResponse> {
}
