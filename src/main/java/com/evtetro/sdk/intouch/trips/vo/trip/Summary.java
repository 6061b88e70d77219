package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import i1.a_2;
import i1.c_2;

/**
 * Trip totals; every field is boxed and may be null when the key is absent, including on a trip
 * that has not ended.
 */
@Keep
public class Summary {

    /**
     * Nothing in this class computes delayedBy from the planned and actual times; it holds
     * whatever value is set.
     */
    @c_2("delayedBy")
    @a_2
    private Long delayedBy;
    /**
     * Distance is Double while plannedDistance is Integer, so comparing actual against planned
     * mixes floating and integer values.
     */
    @c_2("distance")
    @a_2
    private Double distance;
    @c_2("duration")
    @a_2
    private Long duration;
    @c_2("endedOn")
    @a_2
    private Long endedOn;
    @c_2("plannedDistance")
    @a_2
    private Integer plannedDistance;
    @c_2("plannedDuration")
    @a_2
    private Long plannedDuration;
    /**
     * The planned times are separate fields and are not checked against the actual startedOn and
     * endedOn here.
     */
    @c_2("plannedEndTime")
    @a_2
    private Long plannedEndTime;
    @c_2("plannedStartTime")
    @a_2
    private Long plannedStartTime;
    @c_2("startedOn")
    @a_2
    private Long startedOn;

    public Long getDelayedBy() {
        return delayedBy;
    }

    public Double getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getEndedOn() {
        return endedOn;
    }

    public Integer getPlannedDistance() {
        return plannedDistance;
    }

    public Long getPlannedDuration() {
        return plannedDuration;
    }

    public Long getPlannedEndTime() {
        return plannedEndTime;
    }

    public Long getPlannedStartTime() {
        return plannedStartTime;
    }

    public Long getStartedOn() {
        return startedOn;
    }

    public void setDelayedBy(Long delayedBy) {
        this.delayedBy = delayedBy;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEndedOn(Long endedOn) {
        this.endedOn = endedOn;
    }

    public void setPlannedDistance(Integer plannedDistance) {
        this.plannedDistance = plannedDistance;
    }

    public void setPlannedDuration(Long plannedDuration) {
        this.plannedDuration = plannedDuration;
    }

    public void setPlannedEndTime(Long plannedEndTime) {
        this.plannedEndTime = plannedEndTime;
    }

    public void setPlannedStartTime(Long plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public void setStartedOn(Long startedOn) {
        this.startedOn = startedOn;
    }
}
