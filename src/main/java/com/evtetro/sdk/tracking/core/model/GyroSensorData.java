/*
 * Holds one gyroscope reading as three public axis values and a timestamp; the constructor sets
 * them, but the fields stay public and mutable.
 */
package com.evtetro.sdk.tracking.core.model;

import androidx.annotation.Keep;

@Keep
public class GyroSensorData {

    public double gyroX;
    public double gyroY;
    public double gyroZ;
    public long timeStamp;

    public GyroSensorData(double gyroX, double gyroY, double gyroZ, long timeStamp) {
        this.gyroX = gyroX;
        this.gyroY = gyroY;
        this.gyroZ = gyroZ;
        this.timeStamp = timeStamp;
    }
}
