/*
 * Immutable value that holds a content string with its code, an integer type, a timestamp and an
 * offline flag. Every field is final and is read only through getters, so nothing can change an
 * instance after construction.
 */
package com.evtetro.sdk.tracking.core.model;

import androidx.annotation.Keep;

@Keep
public class TcpContent {
    private final String content;
    private final String code;
    private final int type;
    private final long timestamp;
    private final boolean isOffline;

    /**
     * The offline parameter is stored as isOffline and read back through isOffline().
     */
    public TcpContent(String content, String code, int type, long timestamp, boolean offline) {
        this.content = content;
        this.code = code;
        this.type = type;
        this.timestamp = timestamp;
        this.isOffline = offline;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public boolean isOffline() {
        return isOffline;
    }

}
