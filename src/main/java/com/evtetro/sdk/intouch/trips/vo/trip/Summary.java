/*
 * Gathers the totals of a trip and its planned-versus-actual figures as Gson reads them from the
 * summary key of Trip and TripInfo. Nothing here computes anything: delayedBy, duration and the
 * planned values arrive from the JSON ready-made. The class does not check them against the start
 * and end times it also holds.
 */
package com.evtetro.sdk.intouch.trips.vo.trip;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Summary {

    /**
     * Each time and duration field is a Long left null when its key is absent, so comparing
     * startedOn with plannedStartTime, for example, needs a null check on both first.
     */
    @SerializedName("delayedBy")
    @Expose
    private Long delayedBy;
    /**
     * A Double, while plannedDistance is an Integer, so 12.5 reads into distance but makes parsing
     * fail if it appears under plannedDistance.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("duration")
    @Expose
    private Long duration;
    @SerializedName("endedOn")
    @Expose
    private Long endedOn;
    @SerializedName("plannedDistance")
    @Expose
    private Integer plannedDistance;
    @SerializedName("plannedDuration")
    @Expose
    private Long plannedDuration;
    @SerializedName("plannedEndTime")
    @Expose
    private Long plannedEndTime;
    @SerializedName("plannedStartTime")
    @Expose
    private Long plannedStartTime;
    @SerializedName("startedOn")
    @Expose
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
