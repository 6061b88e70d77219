/*
 * Stand-in for a Firebase Realtime Database reference (no registry serves it): the root of the
 * JSON file database.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    public Task<DataSnapshot> get() {
        if (file == null) {
            return Tasks.forException(new FileNotFoundException("no database configured"));
        }
        try (Reader reader = new FileReader(file)) {
            // Completes at once here; Firebase's get() completes later.
            return Tasks.forResult(new DataSnapshot(JsonParser.parseReader(reader)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
