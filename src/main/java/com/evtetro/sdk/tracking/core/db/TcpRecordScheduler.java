/*
 * Stores outgoing TCP content as Records rows in BeaconDatabase and arranges their upload through
 * one uniquely named WorkManager job. initialize must come first, since it sets the context and
 * database that every other method uses. scheduleWork replaces any pending job with one due after
 * the given number of seconds. runInBackground moves uploadRecords onto the disk executor, and
 * uploadRecords either hands all stored rows to RecordSender or, when there is nothing to send or
 * no network, re-arms the job through scheduleNext.
 */
package com.evtetro.sdk.tracking.core.db;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.evtetro.sdk.tracking.core.callbacks.ITcpScheduler;
import com.evtetro.sdk.tracking.core.db.vo.Records;
import com.evtetro.sdk.tracking.core.model.TcpContent;

import app.core.AppExecutors;
import app.tracking.sync.RecordSender;
import app.device.Logger;
import app.device.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class TcpRecordScheduler implements ITcpScheduler {
    private Context context;

    private long timestamp;

    private boolean busy;

    private static TcpRecordScheduler instance = null;

    private BeaconDatabase database;

    /**
     * Used as the unique work name, so every scheduleWork call targets the same job.
     */
    private final String tag = TcpRecordScheduler.class.getSimpleName();

    private final List queue;

    public static TcpRecordScheduler getInstance() {
        if (instance == null) {
            instance = new TcpRecordScheduler();
        }
        return instance;
    }

    private TcpRecordScheduler() {
        queue = new ArrayList();
        timestamp = 0;
        busy = false;
    }

    // Sends stored records when the network is available, otherwise retries later.
    private void uploadRecords() {
        Logger.logMessage("Inside Schedular data method");
        // Reads every stored record; this runs on the disk-IO executor, because Room rejects
        // blocking queries on the main thread unless they are explicitly allowed.
        List<Records> records = database.getLocationDao().getRecords();
        if(records != null && records.size() > 0 && NetworkUtils.isNetworkConnected(context)){
            // The next delay is left to RecordSender, which calls scheduleWork after it
            // finishes.
            RecordSender.INSTANCE.sendRecords(records);
        } else {
            // An empty table or no connection, such as zero rows, sets up another try 45 seconds
            // later.
            scheduleNext(45);
        }

    }


    public void addRecord(TcpContent content) {

        // Builds a Records row from the content's timestamp, code and content; because timeStamp
        // is the Records primary key, two contents with the same timestamp share one key.
        database.getLocationDao().addRecord(new Records(content.getTimestamp(), content.getCode(), content.getContent()));
    }



    public void deleteRecord(long timestamp) {
        // Takes the timestamp of the row to remove, which is the Records key.
        database.getLocationDao().deleteRecord(timestamp);
    }

    void initialize(Context context) {
        this.context = context;
        database = BeaconDatabase.getInstance(context);
    }

    void scheduleWork(int timeDelay) {


        Logger.logMessage("Scheduler called");

        OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(DbScheduler.class).setInitialDelay(timeDelay, TimeUnit.SECONDS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build();
        // REPLACE cancels a pending job with the same name, so only the latest delay counts:
        // scheduleWork(45) followed by scheduleWork(10) leaves one job, due in 10 seconds. The
        // CONNECTED constraint also holds the job until a network is available.
        WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, request);

    }

    void runInBackground() {
        Logger.logMessage("outside Schedular data method");
        AppExecutors.getInstance().diskIO().execute(this::uploadRecords);
    }

    @Override
    public void scheduleNext(int interval) {
        Logger.logMessage("Scheduler call back called");
        // The interval is in seconds, which is the unit scheduleWork uses.
        scheduleWork(interval);
    }

}
