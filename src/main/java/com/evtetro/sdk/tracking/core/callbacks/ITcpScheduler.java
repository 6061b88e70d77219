/*
 * Callback through which upload code asks for the next run after a delay.
 */
package com.evtetro.sdk.tracking.core.callbacks;

import androidx.annotation.Keep;

@Keep
public interface ITcpScheduler {
    void scheduleNext(int interval);
}
