/*
 * Sits between DbSchedulerFacade and TcpRecordScheduler, fetching the scheduler singleton on each
 * call rather than keeping a reference to it.
 */
package com.evtetro.sdk.tracking.core.db;

import android.content.Context;

import com.evtetro.sdk.tracking.core.model.TcpContent;

import scheduler.SchedulerFacade;

/**
 * Forwards SchedulerFacade calls to the TcpRecordScheduler singleton, so all callers share one
 * database handle and one work name.
 */
class RecordSchedulerProxy implements SchedulerFacade {

    private static RecordSchedulerProxy instance = null;

    /**
     * Lazily created singleton; it has no fields, so every instance would behave the same.
     */
    public static RecordSchedulerProxy getInstance() {
        if (instance == null) {
            instance = new RecordSchedulerProxy();
        }
        return instance;
    }

    @Override
    public void addRecord(TcpContent content) {
        TcpRecordScheduler.getInstance().addRecord(content);
    }

    @Override
    public void initialize(Context context) {
        // Must run before addRecord, deleteRecord or scheduleWork, because TcpRecordScheduler gets
        // its context and database only here.
        TcpRecordScheduler.getInstance().initialize(context);
    }

    @Override
    public void scheduleWork(int delaySeconds) {
        TcpRecordScheduler.getInstance().scheduleWork(delaySeconds);
    }

    @Override
    public void deleteRecord(long timestamp) {
        TcpRecordScheduler.getInstance().deleteRecord(timestamp);
    }
}
