package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * Implementation-side device and location queries. The info and hardware queries have only the
 * id-array forms.
 */
@Keep
public interface IInTouchApiImpl {

    /**
     * Flags add inactive or deleted devices to the result.
     */
    void getDevices(boolean includeInactive, boolean includeDeleted, Long productId, IDeviceListener callback);

    void getDevices(Long[] deviceIds, boolean includeInactive, boolean includeDeleted, Long productId, IDeviceListener callback);


    void getDevice(Long deviceId, Long productId, IDeviceListener callback);


    /**
     * Recent data can be looked up by numeric id, by device code, or by id with a productId.
     */
    void getDeviceRecentData(final long deviceId, final IRecentDeviceDataListener callback);

    void getDeviceRecentData(String deviceCode, final IRecentDeviceDataListener callback);

    void getDeviceRecentData(final long deviceId, final String productId, final IRecentDeviceDataListener callback);

    /**
     * Get the device information, including device capabilities, driver information, and vehicle information.
     *
     * @param callback The callback to receive the response.
     */
    void getDevicesInfo(Long[] deviceIds, IDeviceInfoListener callback);


    /**
     * Retrieves hardware information for multiple devices.
     *
     * @param callback The callback to receive the result.
     */
    void getDevicesHardwareInfo(Long[] deviceIds, IDeviceHardwareInfoListener callback);


    /**
     * Drive data for one device between startTime and endTime.
     */
    void getDrive(final long deviceId, final long startTime, final long endTime, final IDrivesListener callbacks);


    /**
     * limit is sent as the skipPeriod query of the events request.
     */
    void getLocationsEvents(final long deviceId, final long startTime, final long endTime,
                            final int limit, final ILocationEventsListener callback);

}
