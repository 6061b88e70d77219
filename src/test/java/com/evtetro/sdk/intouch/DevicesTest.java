/*
 * Tests device lookups and the drive and location-event queries against a local server, after
 * registering a device. Device lists, single devices and device info go through the facade.
 * Hardware info and recent data go through the API object built by the factory. The location test
 * uploads a short timed track and checks which samples the server turns into a drive and which it
 * returns as positions.
 */
package com.evtetro.sdk.intouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetro.sdk.intouch.StandIn.Reply;
import com.evtetro.sdk.intouch.callbacks.IDeviceHardwareInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceListener;
import com.evtetro.sdk.intouch.callbacks.IDrivesListener;
import com.evtetro.sdk.intouch.callbacks.IInTouchApi;
import com.evtetro.sdk.intouch.callbacks.ILocationEventsListener;
import com.evtetro.sdk.intouch.callbacks.IRecentDeviceDataListener;
import com.evtetro.sdk.intouch.devicelastdata.vo.InTouchLastDeviceStateResponse;
import com.evtetro.sdk.intouch.devices.device.vo.Device;
import com.evtetro.sdk.intouch.devices.device.vo.DevicesResponse;
import com.evtetro.sdk.intouch.devices.deviceInfo.DeviceInfoResponse;
import com.evtetro.sdk.intouch.devices.hardwareinfo.HardwareInfoRespose;
import com.evtetro.sdk.intouch.locations.drive.vo.Drive;
import com.evtetro.sdk.intouch.locations.drive.vo.IntouchDriveResponse;
import com.evtetro.sdk.intouch.locations.events.vo.LocationEventsResponse;
import com.evtetro.sdk.intouch.locations.events.vo.PositionList;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.intouch.InTouchApiFactory;

/** S3 devices (hardware info and recent data have no facade call) and S4 drives, locations and events. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built from the same application context and used for calls the facade lacks.
     */
    private final IInTouchApi api = InTouchApiFactory.create(context);

    /**
     * Scans the reply's device list for the id and returns false if it is absent.
     */
    private boolean listed(Reply<DevicesResponse> reply, long deviceId) throws Exception {
        for (Device device : reply.get().getData()) {
            if (device.getId() == deviceId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void devicesAllByIdsAndOneWithInfoHardwareAndRecentData() throws Exception {
        DeviceResponse registered = StandIn.register(context);
        long id = registered.getDeviceId();

        Reply<DevicesResponse> all = new Reply<>();
        InTouch.getDevices(true, false, null, all.listener(IDeviceListener.class));
        // The unfiltered list must include the device just registered.
        assertTrue(listed(all, id));
        Reply<DevicesResponse> byIds = new Reply<>();
        InTouch.getDevices(new Long[]{id}, true, false, null, byIds.listener(IDeviceListener.class));
        // Filtering by the single id returns exactly one device.
        assertEquals(1, byIds.get().getData().size());
        Reply<DevicesResponse> one = new Reply<>();
        InTouch.getDevice(id, null, one.listener(IDeviceListener.class));
        assertTrue(listed(one, id));

        Reply<DeviceInfoResponse> info = new Reply<>();
        InTouch.getDevicesInfo(info.listener(IDeviceInfoListener.class));
        // At least the registered device must be described.
        assertTrue(info.get().getData().size() >= 1);
        Reply<HardwareInfoRespose> hardware = new Reply<>();
        api.getDevicesHardwareInfo(new Long[]{id}, hardware.listener(IDeviceHardwareInfoListener.class));
        // Hardware info links the numeric device id back to the tracking code from registration,
        // and that code then keys the recent-data lookup.
        assertEquals(registered.getTrackingCode(), hardware.get().getData().get(0).getTrackingCode());
        Reply<InTouchLastDeviceStateResponse> recent = new Reply<>();
        api.getDeviceRecentData(registered.getTrackingCode(), recent.listener(IRecentDeviceDataListener.class));
        assertEquals(Long.valueOf(id), recent.get().getData().get(0).getDeviceId());
    }

    @Test
    public void drivesAndLocationEventsOfTheDevice() throws Exception {
        long id = StandIn.register(context).getDeviceId();
        long t = 1_600_000_000_000L;
        // Rows are latitude, longitude, speed and timestamp. The speeds run 0, 30, 40, 0 one
        // minute apart, so movement covers only the middle two samples.
        StandIn.upload(context, new double[]{12.97, 77.59, 0, t}, new double[]{12.97, 77.59, 30, t + 60_000},
                new double[]{12.98, 77.59, 40, t + 120_000}, new double[]{12.98, 77.59, 0, t + 180_000});
        Reply<IntouchDriveResponse> drives = new Reply<>();
        InTouch.getDrive(id, t, t + 180_000, drives.listener(IDrivesListener.class));
        assertEquals(1, drives.get().getData().size());
        Drive drive = drives.get().getData().get(0);
        // The drive starts at the first moving sample, t+60000, and ends at the last, t+120000,
        // even though the query spans t to t+180000.
        assertEquals(Long.valueOf(t + 60_000), drive.getLocation().getStartTimestamp());
        assertEquals(Long.valueOf(t + 120_000), drive.getLocation().getEndTimestamp());
        // The two moving samples are 0.01 degree of latitude apart, about 1112 metres, checked to
        // within one metre.
        assertEquals(1112, drive.getMovement().getDistance(), 1);

        Reply<LocationEventsResponse> events = new Reply<>();
        // The window from t+60000 to t+180000 holds three samples; index 1 is the one at t+120000,
        // with latitude 12.98 and speed 40.
        InTouch.getLocationsEvents(id, t + 60_000, t + 180_000, 10, events.listener(ILocationEventsListener.class));
        assertEquals(Long.valueOf(id), events.get().getData().getDeviceId());
        List<PositionList> positions = events.get().getData().getPositionList();
        assertEquals(3, positions.size());
        assertEquals(12.98, positions.get(1).getLatitude(), 0);
        assertEquals(40, positions.get(1).getSpeed(), 0);
        assertEquals(Long.valueOf(t + 120_000), positions.get(1).getTimestamp());
    }

    @Test
    public void unknownDevicesAreDeviceNotFound() throws Exception {
        // A device is registered first; only the lookups for id 9, which matches no device, are
        // expected to fail.
        StandIn.register(context);
        Reply<DevicesResponse> one = new Reply<>();
        InTouch.getDevice(9L, null, one.listener(IDeviceListener.class));
        assertEquals("DEVICE_NOT_FOUND", one.error());
        Reply<IntouchDriveResponse> drives = new Reply<>();
        InTouch.getDrive(9, 1, 2, drives.listener(IDrivesListener.class));
        assertEquals("DEVICE_NOT_FOUND", drives.error());
        Reply<LocationEventsResponse> events = new Reply<>();
        InTouch.getLocationsEvents(9, 1, 2, 10, events.listener(ILocationEventsListener.class));
        assertEquals("DEVICE_NOT_FOUND", events.error());
    }
}
