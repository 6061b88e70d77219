/*
 * Lazily creates one shared holder of two executors. diskIO runs tasks one at a time, in the order
 * they were submitted, on a single background thread, and the main executor posts each task to the
 * main looper's queue. getInstance is synchronized, so concurrent first calls still create only
 * one holder.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors: one thread for database and socket work, and the main thread.
 */
public class AppExecutors {

    private static AppExecutors instance;

    private final Executor diskIO = Executors.newSingleThreadExecutor();
    private final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }
}
