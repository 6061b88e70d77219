/*
 * Holds an auto-tracking schedule: a list of day numbers plus start and end WorkTiming values, all
 * read through getters.
 */
package com.evtetro.sdk.tracking.core.model.autotrack;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AutoTrackingConfig {

    private List<Integer> days;
    private WorkTiming startTimeConfig;
    private final WorkTiming endTimeConfig;

    public AutoTrackingConfig(List<Integer> days, WorkTiming workTiming, WorkTiming endTimeConfig) {
        this.days = days;
        this.startTimeConfig = workTiming;
        this.endTimeConfig = endTimeConfig;
    }

    public List<Integer> getDays() {
        return days;
    }

    public WorkTiming getEndTimeConfig() {
        return endTimeConfig;
    }

    public WorkTiming getStartTimeConfig() {
        return startTimeConfig;
    }

    /**
     * This constructor sets days to null and never assigns startTimeConfig, so getDays() and
     * getStartTimeConfig() both return null for configs built this way.
     */
    public AutoTrackingConfig(WorkTiming endTimeConfig) {
        this.days = null;
        this.endTimeConfig = endTimeConfig;
    }
}
