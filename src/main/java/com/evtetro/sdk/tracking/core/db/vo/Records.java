/*
 * Room entity stored in a table named Records by default, one row per timestamp key holding a
 * unique id and a content string; all three values are set once in the constructor and only read
 * back.
 */
package com.evtetro.sdk.tracking.core.db.vo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Records {
    @PrimaryKey
    private long timeStamp;
    private String uniqueId;
    private String content;

    public Records(long timeStamp, String uniqueId, String content) {
        this.timeStamp = timeStamp;
        this.uniqueId = uniqueId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
