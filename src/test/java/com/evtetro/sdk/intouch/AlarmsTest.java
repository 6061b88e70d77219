/*
 * Runs the alarm calls of the SDK facade end to end against a local server: configs, create,
 * update, delete and logs. Each call reports through a Reply whose listener is handed to the
 * facade. The tests read the success payload with get() and the server's error code with error().
 * Input that fails the checks made before sending throws ServicesException at once. Server-side
 * failures, such as an unknown device, arrive through the listener.
 */
package com.evtetro.sdk.intouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetro.sdk.intouch.StandIn.Reply;
import com.evtetro.sdk.intouch.alarms.vo.CreateAlarmResponse;
import com.evtetro.sdk.intouch.alarms.vo.alarmconfig.AlarmsConfig;
import com.evtetro.sdk.intouch.alarms.vo.alarmconfig.InTouchAlarmResponse;
import com.evtetro.sdk.intouch.alarms.vo.alarmlogs.AlarmLogs;
import com.evtetro.sdk.intouch.alarms.vo.alarmlogs.InTouchAlarmLogsResponse;
import com.evtetro.sdk.intouch.callbacks.ICreateAlarmListener;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsListener;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsLogsListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateAlarmListener;
import com.evtetro.sdk.intouch.exception.ServicesException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import stubs.intouch.InTouchServer;

/** S5 alarms: configs, create, update, delete, logs. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a map from alternating key and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later value.
     */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Fetches alarm configs filtered by device ids, alarm ids and alarm types; the tests pass null
     * for any filter they don't use.
     */
    private List<AlarmsConfig> configs(Long[] imeis, Long[] alarmIds, Integer[] types) throws Exception {
        Reply<InTouchAlarmResponse> reply = new Reply<>();
        InTouch.getAlarmConfigs(imeis, alarmIds, types, reply.listener(IGetAlarmsListener.class));
        return reply.get().getData();
    }

    @Test
    public void alarmIsCreatedListedUpdatedLoggedAndDeleted() throws Exception {
        long device = StandIn.register(context).getDeviceId();
        Reply<CreateAlarmResponse> created = new Reply<>();
        InTouch.createAlarm(params("alarmType", "22", "deviceId", "" + device, "limit", "80", "duration", "30"),
                created.listener(ICreateAlarmListener.class));
        Long id = created.get().getId();

        List<AlarmsConfig> listed = configs(new Long[]{device}, null, new Integer[]{22});
        // The newly created alarm is expected last in the device's list of type-22 alarms.
        assertEquals(id, listed.get(listed.size() - 1).getId());
        assertEquals(Integer.valueOf(80), configs(null, new Long[]{id}, null).get(0).getLimit());

        Reply<Object> updated = new Reply<>();
        InTouch.updateAlarm(id, params("limit", "100"), updated.listener(IUpdateAlarmListener.class));
        updated.get();
        assertEquals(Integer.valueOf(100), configs(null, new Long[]{id}, null).get(0).getLimit());

        long t = 1_610_000_000_000L;
        // Each row is latitude, longitude, speed and a millisecond timestamp.
        StandIn.upload(context, new double[]{12.97, 77.59, 90, t}, new double[]{12.98, 77.59, 120, t + 60_000});
        Reply<InTouchAlarmLogsResponse> logs = new Reply<>();
        InTouch.getAlarmsLogs(new Long[]{device}, new Integer[]{22, 24}, t, t + 60_000,
                logs.listener(IGetAlarmsLogsListener.class));
        // One log is expected: the second sample's 120 is over the updated limit of 100, while the
        // first sample's 90 is not. Types 22 and 24 are queried, but only a type-22 alarm exists.
        assertEquals(1, logs.get().getData().size());
        AlarmLogs log = logs.get().getData().get(0);
        assertEquals(Integer.valueOf(22), log.getAlarmType());
        assertEquals(Integer.valueOf(120), log.getData());
        assertEquals(12.98, log.getLatitude(), 0);
        assertEquals(Long.valueOf(t + 60_000), log.getTimestamp());

        Reply<Object> deleted = new Reply<>();
        InTouch.deleteAlarm(id, deleted.listener(IResultListener.class));
        deleted.get();
        // After deletion, a lookup by the alarm id yields an empty list, not an error.
        assertTrue(configs(null, new Long[]{id}, null).isEmpty());
    }

    @Test
    public void alarmInputIsCheckedBeforeSendingAndUnknownIdsAreNotFound() throws Exception {
        long device = StandIn.register(context).getDeviceId();
        // These calls throw before anything is sent, so they are given a null listener.
        assertThrows(ServicesException.class, () -> InTouch.createAlarm(params("alarmType", "22", "deviceId", "" + device), null));
        assertThrows(ServicesException.class, () -> InTouch.createAlarm(params("alarmType", "26", "deviceId", "" + device, "type", "2"), null));
        assertThrows(ServicesException.class, () -> InTouch.getAlarmsLogs(0L, 5L, null));

        Reply<CreateAlarmResponse> unknownDevice = new Reply<>();
        // Device 9 was never registered, so the server answers DEVICE_NOT_FOUND.
        InTouch.createAlarm(params("alarmType", "24", "deviceId", "9"), unknownDevice.listener(ICreateAlarmListener.class));
        assertEquals("DEVICE_NOT_FOUND", unknownDevice.error());
        Reply<Object> update = new Reply<>();
        InTouch.updateAlarm(9L, params("limit", "1"), update.listener(IUpdateAlarmListener.class));
        assertEquals("DEVICE_NOT_FOUND", update.error());
        // Called once without a listener, then again with one so the error can be read.
        InTouch.deleteAlarm(new Long[]{9L}, null);
        Reply<Object> delete = new Reply<>();
        InTouch.deleteAlarm(new Long[]{9L}, delete.listener(IResultListener.class));
        assertEquals("DEVICE_NOT_FOUND", delete.error());
        StandIn.settle();

        InTouchServer server = StandIn.server();
        // Maintenance is turned off in finally, even if the assertion fails, so the server is not
        // left refusing later requests.
        server.maintenance(true);
        try {
            Reply<InTouchAlarmResponse> down = new Reply<>();
            InTouch.getAlarmConfigs(new Long[]{device}, null, null, down.listener(IGetAlarmsListener.class));
            assertEquals("SERVER_MAINTENANCE_BREAK", down.error());
        } finally {
            server.maintenance(false);
        }
    }
}
