package com.evtetro.sdk.intouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evtetro.sdk.intouch.callbacks.IAuthListener;
import com.evtetro.sdk.tracking.core.db.vo.SendLocationModelTcp;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.google.gson.Gson;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.device.ConfigStore;
import app.device.DeviceUtils;
import stubs.collector.Collector;
import stubs.intouch.InTouchServer;

/** The InTouch stand-in for these tests, and one reply of an SDK listener. */
final class StandIn {
    static final String CLIENT_ID = "phlebo-field";
    static final String CLIENT_SECRET = "s3cret";

    /**
     * The stand-in, and the app's init provider created as Android creates it at app start
     * (Robolectric does not create manifest providers by itself).
     */
    static InTouchServer server() throws Exception {
        // Created on every call, so each test starts with the provider as a fresh app start would
        // have it.
        Robolectric.setupContentProvider(InTouchInitProvider.class, "com.synemex.phlebo.intouch-init");
        // The same instance that upload's collector joins.
        InTouchServer server = InTouchServer.shared();
        server.addClient(CLIENT_ID, CLIENT_SECRET);
        return server;
    }

    /** Initializes the SDK (token and device registration); gives back the stored registration. */
    static DeviceResponse register(Context context) throws Exception {
        server();
        Reply<Long> reply = new Reply<>();
        // Registers under the name "phlebo-7"; callers read that name back.
        InTouch.initialize("phlebo-7", CLIENT_ID, CLIENT_SECRET, reply.listener(IAuthListener.class));
        reply.get();
        return ConfigStore.getInstance().getDeviceResponse(context);
    }

    /** Sends this device's positions {latitude, longitude, km/h, time} as tracker frames to a collector joined to the stand-in. */
    static void upload(Context context, double[]... positions) throws Exception {
        // The same id goes into each frame header and into the model it carries.
        String id = DeviceUtils.getAndroidId(context);
        try (Collector collector = new Collector(InTouchServer.shared());
             Socket socket = new Socket(InetAddress.getLoopbackAddress(), collector.port())) {
            for (double[] p : positions) {
                SendLocationModelTcp model = new SendLocationModelTcp(id, null, null, 0, null);
                model.setLatitude(p[0]);
                model.setLongitude(p[1]);
                // Casts drop fractions: a speed of 42.9 km/h is sent as 42.
                model.setSpeed((int) p[2]);
                model.setTimestamp((long) p[3]);
                // One frame is "$0|", the id, "|", the model as JSON and a closing "*", in
                // US-ASCII.
                socket.getOutputStream().write(("$0|" + id + "|" + new Gson().toJson(model) + "*").getBytes(StandardCharsets.US_ASCII));
                // Each frame must be answered with a single byte 1 before the next is sent; -1 on
                // a closed socket fails here too.
                assertEquals(1, socket.getInputStream().read());
            }
        }
    }

    /** Lets replies that no listener waits for arrive on the main thread. */
    static void settle() throws InterruptedException {
        // 40 rounds of 25 ms, about one second of main-looper work.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Catches the onSuccess value or the onError name of any SDK listener. */
    static final class Reply<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        private Object value;
        private String error;

        <L> L listener(Class<L> type) {
            // One proxy stands for any listener interface: onSuccess stores the value, every other
            // method stores an error name.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                // equals, hashCode and toString go to the Reply itself and do not count as an
                // answer.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                if (method.getName().equals("onSuccess")) {
                    // An onSuccess without arguments records TRUE, so get gives a non-null value
                    // for listeners that report nothing.
                    value = args == null ? Boolean.TRUE : args[0];
                } else {
                    // Any method not named onSuccess must take a String first; other types throw
                    // ClassCastException.
                    error = (String) args[0];
                }
                // The latch opens once; later answers overwrite the fields but nothing waits for
                // them.
                done.countDown();
                return null;
            }));
        }

        @SuppressWarnings("unchecked")
        T get() throws InterruptedException {
            // Waits through error(); an onError answer fails here with its name.
            assertNull("error", error());
            return (T) value;
        }

        String error() throws InterruptedException {
            // replies come on the main thread, as on a phone
            for (int i = 0; i < 800 && done.getCount() > 0; i++) {
                // The test runs on the main looper, so posted replies run only when it is idled.
                shadowOf(Looper.getMainLooper()).idle();
                done.await(25, TimeUnit.MILLISECONDS);
            }
            assertTrue("no reply", done.getCount() == 0);
            return error;
        }
    }
}
