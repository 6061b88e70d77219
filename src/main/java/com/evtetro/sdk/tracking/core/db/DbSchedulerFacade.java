/*
 * Process-wide SchedulerFacade that forwards every call unchanged to RecordSchedulerProxy, and
 * through it to TcpRecordScheduler; the delegate is its only state.
 */
package com.evtetro.sdk.tracking.core.db;

import android.content.Context;

import com.evtetro.sdk.tracking.core.model.TcpContent;

import scheduler.SchedulerFacade;

class DbSchedulerFacade implements SchedulerFacade {
    private static DbSchedulerFacade instance = null;

    private final SchedulerFacade delegate;

    /**
     * Created lazily on first request; the delegate is fixed once in the private constructor, so
     * each later call reaches the same proxy.
     */
    public static DbSchedulerFacade getInstance() {
        if (instance == null) {
            instance = new DbSchedulerFacade();
        }
        return instance;
    }

    private DbSchedulerFacade() {
        delegate = RecordSchedulerProxy.getInstance();
    }

    @Override
    public void addRecord(TcpContent content) {
        delegate.addRecord(content);
    }

    @Override
    public void initialize(Context context) {
        delegate.initialize(context);
    }

    @Override
    public void scheduleWork(int delaySeconds) {
        delegate.scheduleWork(delaySeconds);
    }


    @Override
    public void deleteRecord(long timestamp) {
        delegate.deleteRecord(timestamp);
    }

}
