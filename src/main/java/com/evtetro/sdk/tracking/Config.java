/*
 * Tracking settings with their default values. The private constructor means a Config can only
 * come from Builder, whose build saves it through ConfigStore and returns that same instance.
 * Fields are public and mutable.
 */
package com.evtetro.sdk.tracking;

import android.content.Context;

import androidx.annotation.Keep;

import app.device.ConfigStore;

/**
 * Tracking settings, stored as JSON in ConfigStore. Intervals: intervalMinutes while still,
 * updateIntervalSeconds while moving, activityChangeDelay in milliseconds.
 */
@Keep
public class Config {
    public float accuracyThreshold = 50f;
    public boolean drivingMode = false;
    public int intervalMinutes = 15;
    public int updateIntervalSeconds = 30;
    /**
     * 60 * 1000 = 60000 ms, one minute.
     */
    public long activityChangeDelay = 60 * 1000;
    public int locationPriority = 0;
    public boolean accelerometerEnabled = true;
    public boolean gyroEnabled = true;
    public boolean barometerEnabled = true;
    public boolean proximityEnabled = true;
    public boolean temperatureEnabled = true;
    public boolean lightEnabled = true;
    public boolean phoneSensorEnabled = true;
    public boolean askLocationPermission = true;

    private Config() {
    }

    public static class Builder {
        private final Context context;
        /**
         * One Config per builder. Each setter changes it in place, so calling build twice saves
         * and returns the same object both times.
         */
        private final Config config = new Config();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEnableRequestPermissionIfMissing(boolean enable) {
            config.askLocationPermission = enable;
            return this;
        }

        /**
         * Stores the config, so the tracker uses it from then on.
         */
        public Config build() {
            // Saving happens only here, so a Builder that is never built leaves the stored
            // settings unchanged.
            ConfigStore.getInstance().saveBeaconConfig(context, config);
            return config;
        }
    }
}
