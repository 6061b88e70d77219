/*
 * Exposes an IInTouchApiImpl through the public IInTouchApi interface, passing each call on to the
 * wrapped implementation with its arguments unchanged. The factory builds one around a
 * DefaultInTouchApiImpl. The only methods that add anything are the no-id overloads of
 * getDevicesHardwareInfo and getDevicesInfo, which pass a null id list so that those requests ask
 * for all devices.
 */
package app.intouch;

import com.evtetro.sdk.intouch.callbacks.IDeviceHardwareInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceListener;
import com.evtetro.sdk.intouch.callbacks.IDrivesListener;
import com.evtetro.sdk.intouch.callbacks.IInTouchApi;
import com.evtetro.sdk.intouch.callbacks.IInTouchApiImpl;
import com.evtetro.sdk.intouch.callbacks.ILocationEventsListener;
import com.evtetro.sdk.intouch.callbacks.IRecentDeviceDataListener;

/**
 * A decorator that exposes a {@link IInTouchApiImpl} as {@link IInTouchApi} by delegating
 * every call to it.
 *
 */
class InTouchApiWrapper implements IInTouchApi {

    /**
     * Set once in the constructor and never null-checked, so a null implementation fails with
     * NullPointerException on the first call.
     */
    private IInTouchApiImpl impl;

    /**
     * Create a InTouchApi decorator that delegates all work to the passed in InTouchApi implementation.
     *
     * @param inTouchApi the InTouchApi implementation
     */
    InTouchApiWrapper(IInTouchApiImpl inTouchApi) {
        this.impl = inTouchApi;
    }

    @Override
    public void getDevice(Long deviceId, Long timestamp, IDeviceListener listener) {
        impl.getDevice(deviceId, timestamp, listener);
    }

    @Override
    public void getDeviceRecentData(long deviceId, IRecentDeviceDataListener listener) {
        // Reaches the overload that uses a null tracking code, so deviceId must be at least 1 or
        // build throws ServicesException.
        impl.getDeviceRecentData(deviceId, listener);
    }

    @Override
    public void getDevices(boolean activeOnlyDevices, boolean includeDetails, Long timestamp, IDeviceListener listener) {
        impl.getDevices(activeOnlyDevices, includeDetails, timestamp, listener);
    }
    

    @Override
    public void getDevicesHardwareInfo(Long[] deviceIdList, IDeviceHardwareInfoListener listener) {
        impl.getDevicesHardwareInfo(deviceIdList, listener);
    }

    @Override
    public void getDevicesInfo(Long[] deviceIdList, IDeviceInfoListener listener) {
        impl.getDevicesInfo(deviceIdList, listener);
    }

    @Override
    public void getDrive(long deviceId, long startTime, long endTime, IDrivesListener listener) {
        // Validation errors from the drives builder surface here as a ServicesException thrown
        // synchronously.
        impl.getDrive(deviceId, startTime, endTime, listener);
    }

    @Override
    public void getLocationsEvents(long deviceId, long startTime, long endTime, int limit, ILocationEventsListener listener) {
        impl.getLocationsEvents(deviceId, startTime, endTime, limit, listener);
    }

    @Override
    public void getDeviceRecentData(String trackingCode, IRecentDeviceDataListener listener) {
        // The implementation sends device id 0 here, so only the tracking code is put into the
        // query.
        impl.getDeviceRecentData(trackingCode, listener);
    }

    @Override
    public void getDevices(Long[] deviceIdList, boolean activeOnlyDevices, boolean includeDetails, Long timestamp, IDeviceListener listener) {
        impl.getDevices(deviceIdList, activeOnlyDevices, includeDetails, timestamp, listener);
    }

    @Override
    public void getDevicesHardwareInfo(IDeviceHardwareInfoListener listener) {
        // The null list makes the request skip DeviceIdFormatter and call the all-devices hardware
        // endpoint.
        impl.getDevicesHardwareInfo(null, listener);
    }

    @Override
    public void getDevicesInfo(IDeviceInfoListener listener) {
        // The null list selects the all-devices info endpoint.
        impl.getDevicesInfo(null, listener);
    }

    @Override
    public void getDeviceRecentData(long deviceId, String trackingCode, IRecentDeviceDataListener listener) {
        // Either identifier may be unset, but not both. Otherwise the recent-data builder throws.
        impl.getDeviceRecentData(deviceId, trackingCode, listener);
    }
}
