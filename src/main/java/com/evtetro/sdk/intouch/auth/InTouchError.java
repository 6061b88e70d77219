package com.evtetro.sdk.intouch.auth;

/**
 * Outcomes of the InTouch calls: the HTTP status each request compares the reply with, and the
 * message handed to listeners. toString() gives the name.
 */
public enum InTouchError {
    SUCCESS(200, "Success"),
    SUCCESS_201(201, "Created"),
    /**
     * 204 stays apart from the 2xx successes above: a reply with no content.
     */
    CONTENT_NOT_FOUND(204, "No content found"),
    INVALID_REQUEST(400, "Invalid request"),
    ACCESS_DENIED(401, "Access denied"),
    LIMIT_EXCEEDED(403, "Limit exceeded"),
    DEVICE_NOT_FOUND(404, "Device not found"),
    DISABLE_AUTO_DEVICE_CREATION(409, "Automatic device creation is disabled"),
    SERVER_ERROR(500, "Server error"),
    SERVER_MAINTENANCE_BREAK(503, "Server under maintenance"),
    /**
     * -1 and 1 are outside the HTTP status range, so no reply status ever equals them.
     */
    UNKNOWN_ISSUE(-1, "Unknown issue"),
    SDK_INITIALIZATION_ERROR(1, "SDK is not initialized");

    private final int code;
    private final String message;

    InTouchError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
