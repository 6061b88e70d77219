package com.evtetro.sdk.tracking.utils;

/**
 * Error reported by tracking, made of a code and a message.
 */
public class TrackingError {

    /** Unknown error. */
    public static final int UNKNOWN_ERROR = 0;

    /** Invalid publishable key. */
    public static final int INVALID_PUBLISHABLE_KEY_ERROR = 1;

    /** Authorization error. */
    public static final int AUTHORIZATION_ERROR = 2;

    /** Permission denied. */
    public static final int PERMISSION_DENIED_ERROR = 3;

    /** GPS provider is disabled. */
    public static final int GPS_PROVIDER_DISABLED_ERROR = 4;

    private final int code;
    private final String message;

    /**
     * @return the code of this TrackingError
     */
    public int getCode() {
        return code;
    }

    /**
     * @return the message of this TrackingError
     */
    public String getMessage() {
        return message;
    }

    /**
     * Defaults to code 0, which is UNKNOWN_ERROR, with an empty message.
     */
    public TrackingError() {
        this(UNKNOWN_ERROR);
    }

    /**
     * Any int is accepted as the code; nothing limits it to the constants above.
     */
    public TrackingError(int code) {
        this(code, "");
    }

    /**
     * The message is stored as given, so it may be null when the caller passes null.
     */
    public TrackingError(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
