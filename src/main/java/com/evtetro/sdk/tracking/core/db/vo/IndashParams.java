/*
 * Holds five readings as boxed Integers fixed at construction and exposed only through getters, so
 * each may be null and none can change afterwards.
 */
package com.evtetro.sdk.tracking.core.db.vo;

import androidx.annotation.Keep;

@Keep
public class IndashParams {
    private final Integer distanceToEmpty;
    private final Integer fastChargeIndicator;
    private final Integer stateOfCharge;
    private final Integer totalMileage;
    private final Integer chargingFinishTime;

    /**
     * Stores the arguments as given with no checks; all five share one type, so two swapped
     * arguments compile and are kept without any error.
     */
    public IndashParams(Integer distanceToEmpty,
                        Integer fastChargeIndicator,
                        Integer stateOfCharge,
                        Integer totalMileage,
                        Integer chargingFinishTime) {
        this.distanceToEmpty = distanceToEmpty;
        this.fastChargeIndicator = fastChargeIndicator;
        this.stateOfCharge = stateOfCharge;
        this.totalMileage = totalMileage;
        this.chargingFinishTime = chargingFinishTime;
    }

    /**
     * Returns null when null was passed for chargingFinishTime; a caller unboxing it into an int
     * gets a NullPointerException.
     */
    public Integer getChargingFinishTime() {
        return chargingFinishTime;
    }

    public Integer getDistanceToEmpty() {
        return distanceToEmpty;
    }

    public Integer getFastChargeIndicator() {
        return fastChargeIndicator;
    }


    public Integer getStateOfCharge() {
        return stateOfCharge;
    }


    public Integer getTotalMileage() {
        return totalMileage;
    }

}
