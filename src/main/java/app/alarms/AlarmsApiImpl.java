/*
 * Serves as the single entry point for alarm operations. Each method hands its arguments to the
 * matching request builder, builds the request and sends it at once, so results arrive later
 * through the listener. The only state the methods share is the stored context, which every
 * builder receives.
 */
package app.alarms;

import android.content.Context;

import com.evtetro.sdk.intouch.callbacks.IAlarms;
import com.evtetro.sdk.intouch.callbacks.ICreateAlarmListener;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsListener;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsLogsListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateAlarmListener;

import java.util.HashMap;

public class AlarmsApiImpl implements IAlarms {

    private static AlarmsApiImpl instance;
    private Context context;

    private AlarmsApiImpl(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call and returns it on every later call, so only the first
     * context is stored and later ones are ignored.
     */
    public static IAlarms getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmsApiImpl(context);
        }

        return instance;
    }

    @Override
    public void createAlarm(HashMap params, ICreateAlarmListener listener) {
        // build() throws ServicesException for missing or invalid params, so that exception
        // reaches the caller here and the listener is never called.
        new CreateAlarmRequest.CreateAlarmBuilder(context)
                .setParams(params)
                .build()
                .send(listener);
    }

    @Override
    public void getAlarmsConfig(Long[] ids, Long[] device_ids, Integer[] types, IGetAlarmsListener listener) {
        // Null or empty arrays add no filter; with no filter at all the request asks for every
        // alarm configuration.
        new GetAlarmsRequest.GetAlarmsBuilder(context)
                .setIds(ids)
                .setTypes(types)
                .setDeviceIds(device_ids)
                .build()
                .send(listener);
    }

    @Override
    public void updateAlarm(Long id, HashMap updates, IUpdateAlarmListener listener) {
        new UpdateAlarm.Builder(context)
                .setAlarmId(id)
                .setUpdates(updates)
                .build()
                .fetch(listener);
    }

    @Override
    public void deleteAlarm(Long[] ids, IResultListener listener) {
        new DeleteAlarm.Builder(context)
                .setAlarmIds(ids)
                .build()
                .fetch(listener);
    }

    @Override
    public void getAlarmsLogs(Long from, Long to, Long[] deviceIds, Integer[] types, IGetAlarmsLogsListener listener) {
        new GetAlarmLogs.Builder(context)
                .setStartTime(from)
                .setEndTime(to)
                .setAlarmTypes(types)
                .setDeviceIds(deviceIds)
                .build()
                .fetch(listener);
    }
}
