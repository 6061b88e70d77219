/*
 * Stand-in for a Firebase Remote Config value (no registry serves it): a missing key reads as 0.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public long asLong() {
        return value == null ? 0L : Long.parseLong(value);
    }
}
