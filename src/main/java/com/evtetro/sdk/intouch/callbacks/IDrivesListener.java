/*
 * Typed IInTouchCallback whose success value is an IntouchDriveResponse.
 */
package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.locations.drive.vo.IntouchDriveResponse;

@Keep
public interface IDrivesListener extends IInTouchCallback<IntouchDriveResponse> {
}
