/*
 * Holds one accelerometer reading as three public axis values and a timestamp; @Keep stops code
 * shrinking from removing or renaming the class and its members.
 */
package com.evtetro.sdk.tracking.core.model;

import androidx.annotation.Keep;

@Keep
public class AcceleroSensorData {

    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    public long timeStamp;

    public AcceleroSensorData(double accelerationX, double accelerationY, double accelerationZ, long timeStamp) {
        this.accelerationX = accelerationX;
        this.accelerationY = accelerationY;
        this.accelerationZ = accelerationZ;
        this.timeStamp = timeStamp;
    }
}
