/*
 * Holds immutable request settings that are copied from a Builder. The fields are package-private,
 * so the location clients in this package read them directly instead of going through getters.
 */
package location;

/**
 * Interval, fastest interval and max wait in milliseconds; priority 0 is the most accurate;
 * numUpdates 0 means no limit.
 */
public class LocationRequest {

    final long interval;
    final long fastestInterval;
    final long maxWaitTime;
    final int priority;
    final int numUpdates;

    private LocationRequest(Builder builder) {
        interval = builder.interval;
        fastestInterval = builder.fastestInterval;
        maxWaitTime = builder.maxWaitTime;
        priority = builder.priority;
        numUpdates = builder.numUpdates;
    }

    public static class Builder {
        private final long interval;
        private long fastestInterval;
        private long maxWaitTime;
        private int priority;
        private int numUpdates;

        /**
         * The fastest interval starts equal to the interval, so a request built only with new
         * Builder(10000) makes PlatformLocationClient ask for updates every 10000 ms. maxWaitTime,
         * priority and numUpdates stay 0 unless they are set, which means the most accurate
         * priority and no limit on updates.
         */
        public Builder(long interval) {
            this.interval = interval;
            this.fastestInterval = interval;
        }

        public Builder setFastestInterval(long fastestInterval) {
            this.fastestInterval = fastestInterval;
            return this;
        }

        public Builder setMaxWaitTime(long maxWaitTime) {
            this.maxWaitTime = maxWaitTime;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setNumUpdates(int numUpdates) {
            this.numUpdates = numUpdates;
            return this;
        }

        /**
         * No value is checked here; build copies whatever was set, for example a fastest interval
         * larger than the interval or a negative count.
         */
        public LocationRequest build() {
            return new LocationRequest(this);
        }
    }
}
