/*
 * A WorkManager job that asks the system to start BeaconTrackerService in the foreground. It
 * reports success straight away, without waiting for the service to run.
 */
package com.evtetro.sdk.tracking;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evtetro.sdk.tracking.core.service.BeaconTrackerService;

import app.device.Logger;

/**
 * Starts BeaconTrackerService as a foreground service.
 */
public class LocationServiceStartWorker extends Worker {

    public LocationServiceStartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.logMessage("Start location service");
        Context context = getApplicationContext();
        // On API 26 and later, startForegroundService obliges the service to call startForeground
        // within a few seconds, or the system stops it. Below API 26 it acts as a plain
        // startService.
        ContextCompat.startForegroundService(context, new Intent(context, BeaconTrackerService.class));
        return Result.success();
    }
}
