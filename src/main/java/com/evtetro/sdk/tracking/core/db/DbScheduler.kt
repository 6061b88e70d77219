package com.evtetro.sdk.tracking.core.db

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.device.Logger

/**
 * WorkManager runs doWork on a background thread; success is returned whatever runInBackground
 * does, so the work is never retried.
 */
class DbScheduler(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        Logger.logMessage("Scheduler Do Work")
        // In a fresh process nothing has opened the database yet.
        TcpRecordScheduler.getInstance().initialize(applicationContext)
        TcpRecordScheduler.getInstance().runInBackground()
        return Result.success()
    }
}
