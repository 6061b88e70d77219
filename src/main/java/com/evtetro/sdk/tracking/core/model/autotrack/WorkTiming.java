package com.evtetro.sdk.tracking.core.model.autotrack;

import androidx.annotation.Keep;

/**
 * A time of day at which auto tracking starts or ends.
 */
@Keep
public class WorkTiming {
}
