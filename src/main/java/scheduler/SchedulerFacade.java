package scheduler;

import android.content.Context;

import com.evtetro.sdk.tracking.core.model.TcpContent;

/**
 * Stores outgoing records and schedules their upload; delays are in seconds.
 */
public interface SchedulerFacade {

    void addRecord(TcpContent content);

    void initialize(Context context);

    /**
     * The delay is in seconds, not milliseconds as in LocationRequest.
     */
    void scheduleWork(int delaySeconds);

    void deleteRecord(long timestamp);
}
