/*
 * Stand-in for a Firebase Realtime Database snapshot (no registry serves it): a node of the JSON
 * file database, mapped to the app's classes field by field.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public DataSnapshot child(String path) {
        JsonElement node = value;
        for (String key : path.split("/")) {
            node = node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            if (node == null) {
                break;
            }
        }
        return new DataSnapshot(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return value.isJsonNull() ? null : new Gson().fromJson(value, valueType);
    }
}
