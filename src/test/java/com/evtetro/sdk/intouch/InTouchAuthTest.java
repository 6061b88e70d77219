/*
 * Checks SDK initialization and device renaming against a local server. initialize signs in with
 * client credentials, registers a device under the given name and reports its entity id, which
 * must match the device response kept in ConfigStore. A blank credential fails at once with
 * ServicesException, while a wrong one fails through the listener with ACCESS_DENIED.
 */
package com.evtetro.sdk.intouch;

import static com.evtetro.sdk.intouch.StandIn.CLIENT_ID;
import static com.evtetro.sdk.intouch.StandIn.CLIENT_SECRET;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtetro.sdk.intouch.StandIn.Reply;
import com.evtetro.sdk.intouch.auth.InTouchAuth;
import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceHardwareInfoListener;
import com.evtetro.sdk.intouch.callbacks.IDeviceInfoListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateDeviceListener;
import com.evtetro.sdk.intouch.devices.deviceInfo.DeviceInfoResponse;
import com.evtetro.sdk.intouch.devices.hardwareinfo.HardwareInfoRespose;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.ConfigStore;
import app.intouch.InTouchApiFactory;
import app.net.TokenStorage;

/** S1 initialize (token, device registration, entity id) and S2 device name update. */
@RunWith(RobolectricTestRunner.class)
public class InTouchAuthTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the name the server holds for one device id through the device-info call.
     */
    private String deviceName(long deviceId) throws Exception {
        Reply<DeviceInfoResponse> info = new Reply<>();
        InTouch.getDevicesInfo(new Long[]{deviceId}, info.listener(IDeviceInfoListener.class));
        return info.get().getData().get(0).getName();
    }

    @Test
    public void initializeRegistersTheDeviceAndReportsItsEntityId() throws Exception {
        // Called for its effect; the returned server is not used.
        StandIn.server();
        Reply<Long> reply = new Reply<>();
        InTouch.initialize("phlebo-42", CLIENT_ID, CLIENT_SECRET, reply.listener(IAuthListener.class));

        Long entityId = reply.get();
        DeviceResponse stored = ConfigStore.getInstance().getDeviceResponse(context);
        // The entity id from the callback must match the one stored at registration.
        assertEquals(stored.getEntityId(), entityId);
        assertTrue(InTouch.isInitialized());
        assertEquals("phlebo-42", deviceName(stored.getDeviceId()));
    }

    @Test
    public void updateDeviceNameRenamesTheDeviceWithThatCode() throws Exception {
        long deviceId = StandIn.register(context).getDeviceId();
        Reply<HardwareInfoRespose> hardware = new Reply<>();
        InTouchApiFactory.create(context).getDevicesHardwareInfo(new Long[]{deviceId}, hardware.listener(IDeviceHardwareInfoListener.class));
        // The device code comes from hardware info, because updateDeviceName takes a code, not the
        // numeric id.
        String deviceCode = hardware.get().getData().get(0).getDeviceCode();

        Reply<Object> update = new Reply<>();
        InTouch.updateDeviceName(deviceCode, "van 12", update.listener(IUpdateDeviceListener.class));
        update.get();
        assertEquals("van 12", deviceName(deviceId));
    }

    @Test
    public void credentialsAreCheckedAndAStaleTokenIsRenewedOnce() throws Exception {
        StandIn.server();
        // A blank client id is refused before any request is made.
        assertThrows(ServicesException.class, () -> InTouch.initialize("phlebo-7", "", CLIENT_SECRET, null));
        Reply<Long> denied = new Reply<>();
        InTouch.initialize("phlebo-7", CLIENT_ID, "wrong", denied.listener(IAuthListener.class));
        assertEquals("ACCESS_DENIED", denied.error());
        // the same sign-in can be tried again
        InTouchAuth auth = new InTouchAuth.Builder(context).setClientId(CLIENT_ID).setClientSecret("wrong").build();
        for (int i = 0; i < 2; i++) {
            Reply<Long> retried = new Reply<>();
            auth.authenticate(retried.listener(IAuthListener.class));
            assertEquals("ACCESS_DENIED", retried.error());
        }

        long deviceId = StandIn.register(context).getDeviceId();
        // The saved token is replaced with one the server does not issue. The name lookup must
        // still return the registered name, so requests keep working with that token stored.
        TokenStorage.getInstance().saveAccessToken(context, "stale");
        assertEquals("phlebo-7", deviceName(deviceId));
    }
}
