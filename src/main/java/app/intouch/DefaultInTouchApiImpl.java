/*
 * Turns each InTouch API call into a request object: a builder gets the stored context and the
 * call's arguments, is built, and then its fetch or request method is started with the caller's
 * listener. Results reach the listener asynchronously, and every method here returns nothing. A
 * null Long timestamp is sent as 0. The single-identifier recent-data overloads both funnel into
 * the three-argument one, passing either a zero device id or a null tracking code.
 */
package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.callbacks.IDeviceHardwareInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceListener;
import com.evtetro.sdk.intouch.callbacks.IDrivesListener;
import com.evtetro.sdk.intouch.callbacks.IInTouchApiImpl;
import com.evtetro.sdk.intouch.callbacks.ILocationEventsListener;
import com.evtetro.sdk.intouch.callbacks.IRecentDeviceDataListener;

/**
 * Implements each InTouch API call by building and running the matching request.
 */
public class DefaultInTouchApiImpl implements IInTouchApiImpl {

    /**
     * Handed to every builder this instance creates. The factory supplies the application context
     * here.
     */
    private Context context;

    public DefaultInTouchApiImpl(Context context) {
        this.context = context;
    }

    /**
     * Shared by the hardware-info entry point. A null or zero-length id array makes the request
     * ask for all devices instead of a listed set.
     */
    private void fetchHardwareInfo(Long[] deviceIds, final IDeviceHardwareInfoListener listener) {
        new HardwareInfoRequest.HardwareInfoRequestBuilder(context)
                .setDeviceIds(deviceIds)
                .build()
                .fetch(listener);
    }

    @Override
    public void getDevice(Long deviceId, Long deviceLastSeen, IDeviceListener listener) {
        // Wraps the single id in a one-element array, so only that device is requested. A null
        // deviceLastSeen becomes timestamp 0.
        new DevicesRequest.DevicesBuilder(context)
                .setDeviceIds(new Long[]{deviceId})
                .setTimestamp(deviceLastSeen != null ? deviceLastSeen.longValue() : 0)
                .build()
                .requestDevices(listener);
    }

    @Override
    public void getDeviceRecentData(long deviceId, IRecentDeviceDataListener listener) {
        // Passes a null tracking code, so the device id must be at least 1. Otherwise build throws
        // ServicesException synchronously, before any network call.
        getDeviceRecentData(deviceId, null, listener);
    }

    @Override
    public void getDevices(boolean includeActiveDevices, boolean includeDetails, Long availabiltyInSeconds, IDeviceListener listener) {
        // Selects MODE_ALL_DEVICES and sets no id list. A null availabiltyInSeconds is sent as 0.
        new DevicesRequest.DevicesBuilder(context)
                .setMode(DevicesRequest.DeviceListMode.MODE_ALL_DEVICES)
                .setTimestamp(availabiltyInSeconds != null ? availabiltyInSeconds.longValue() : 0)
                .setIncludeDetails(includeDetails)
                .setIncludeActive(includeActiveDevices)
                .build()
                .requestDevices(listener);
    }

    @Override
    public void getDevicesHardwareInfo(Long[] deviceIdList, IDeviceHardwareInfoListener listener) {
        fetchHardwareInfo(deviceIdList, listener);
    }

    @Override
    public void getDevicesInfo(Long[] deviceIdList, IDeviceInfoListener listener) {
        // A null or empty deviceIdList switches the request to the all-devices endpoint.
        new DeviceInfoRequest.DeviceInfoRequestBuilder(context)
                .setDeviceIds(deviceIdList)
                .build()
                .fetch(listener);
    }

    @Override
    public void getDrive(long deviceId, long startTime, long endTime, IDrivesListener listener) {
        // build throws ServicesException to the caller of getDrive when deviceId < 1, startTime <
        // 0 or endTime < 1. The listener is never called in that case.
        new DrivesRequest.DrivesRequestBuilder(context)
                .setDeviceId(deviceId)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build()
                .fetch(listener);
    }

    @Override
    public void getLocationsEvents(long deviceId, long startTime, long endTime, int limit, ILocationEventsListener listener) {
        new LocationEventsRequest.LocationEventsBuilder(context)
                .setDeviceId(deviceId)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setLimit(limit)
                .build()
                .requestEvents(listener);
    }

    @Override
    public void getDeviceRecentData(String trackingCode, IRecentDeviceDataListener listener) {
        // Device id 0 is left out of the query, so the tracking code alone identifies the device.
        // A null or empty code makes build throw.
        getDeviceRecentData(0, trackingCode, listener);
    }

    @Override
    public void getDeviceRecentData(long deviceId, String trackingCode, IRecentDeviceDataListener listener) {
        // Either identifier, or both, may be given. Each is added to the query only when set: an
        // id above 0, or a non-empty code.
        new RecentDeviceDataRequest.RecentDeviceDataRequestBuilder(context)
                .setDeviceId(deviceId)
                .setTrackingCode(trackingCode)
                .build()
                .fetch(listener);
    }

    @Override
    public void getDevices(Long[] deviceIdList, boolean includeActiveDevices, boolean includeDetails, Long availabiltyInSeconds, IDeviceListener listener) {
        // Unlike the other getDevices overload, no list mode is set here. The given id list
        // decides which devices are requested.
        new DevicesRequest.DevicesBuilder(context)
                .setDeviceIds(deviceIdList)
                .setTimestamp(availabiltyInSeconds != null ? availabiltyInSeconds.longValue() : 0)
                .setIncludeDetails(includeDetails)
                .setIncludeActive(includeActiveDevices)
                .build()
                .requestDevices(listener);

    }
}
