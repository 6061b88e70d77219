/*
 * Merges builder input with values read from the device into a string map and sends it through the
 * API service's createDevice call. The HTTP status becomes either the DeviceResponse body or an
 * InTouchError name, code and message for the listener. Requests come only from
 * CreateDeviceBuilder, whose Context serves both the API client and the Android ID fallback.
 */
package com.evtetro.sdk.intouch;

import android.content.Context;
import android.text.TextUtils;

import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.ICreateDeviceListener;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import java.util.HashMap;

import app.device.DeviceUtils;
import app.net.EvtetroApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds and sends one device-creation request; the call is created once and cloned to send again.
 */
public class CreateDeviceRequest extends RequestBase {
    protected CreateDeviceBuilder builder;
    /**
     * Set on the first send; later sends clone it, so the parameters are read from the builder
     * only once and builder changes after that first send are not seen.
     */
    private Call pendingCall = null;

    private Call getOrCreateCall() {
        if (pendingCall != null) {
            // A Retrofit Call is enqueued only once, so a second send goes out as a clone.
            return pendingCall.clone();
        } else {
            HashMap deviceParams = buildDeviceParams();
            return pendingCall = EvtetroApiClient.getApiServices(builder.context).createDevice(deviceParams);
        }
    }

    /**
     * Returns null when the builder has no Context; otherwise every key but fcmToken is always
     * present.
     */
    private HashMap buildDeviceParams() {
        if (builder.getContext() == null)
            return null;

        HashMap<String, String> deviceParams = new HashMap<>();
        // A null or empty device code falls back to the Android ID; for example, a builder with
        // only setDeviceName("Van 7") sends the Android ID as deviceCode and "Van 7" as
        // deviceName.
        deviceParams.put("deviceCode", TextUtils.isEmpty(builder.deviceCode) ? DeviceUtils.getAndroidId(builder.getContext()) : builder.deviceCode);
        // The name's test is DeviceUtils.isBlank, a different check from the code's
        // TextUtils.isEmpty, though both fall back to the same Android ID.
        deviceParams.put("deviceName", DeviceUtils.isBlank(builder.deviceName) ? DeviceUtils.getAndroidId(builder.getContext()) : builder.deviceName);
        deviceParams.put("make", DeviceUtils.getBrand());
        deviceParams.put("model", DeviceUtils.getModel());
        deviceParams.put("platform", "android");
        deviceParams.put("platformVersion", DeviceUtils.getSdkVersion() + "");
        // With a null or empty token the key is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(builder.fcmToken))
            deviceParams.put("fcmToken",builder.fcmToken);
        deviceParams.put("sdkVersion", "1.1.0");
        return deviceParams;
    }

    /**
     * Returns at once; the outcome reaches the listener later through the callback. A null
     * listener is allowed: the request is still sent and its result dropped.
     */
    public void createDevice(final ICreateDeviceListener listener) {
        Call<DeviceResponse> call = getOrCreateCall();
        call.enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
                if (listener != null) {
                    // Only an exact match with SUCCESS's code hands over the body; the error codes
                    // are tested in order, each reported with the enum name, its code as text and
                    // its message, and any unmatched status becomes UNKNOWN_ISSUE.
                    if (response.code() == InTouchError.SUCCESS.getCode())
                        listener.onSuccess(response.body());
                    else if (response.code() == InTouchError.ACCESS_DENIED.getCode())
                        listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "",
                                InTouchError.ACCESS_DENIED.getMessage());
                    else if (response.code() == InTouchError.INVALID_REQUEST.getCode())
                        listener.onError(InTouchError.INVALID_REQUEST.toString(), InTouchError.INVALID_REQUEST.getCode() + "",
                                InTouchError.INVALID_REQUEST.getMessage());
                    else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode())
                        listener.onError(InTouchError.LIMIT_EXCEEDED.toString(), InTouchError.LIMIT_EXCEEDED.getCode() + "",
                                InTouchError.LIMIT_EXCEEDED.getMessage());
                    else if (response.code() == InTouchError.SERVER_ERROR.getCode())
                        listener.onError(InTouchError.SERVER_ERROR.toString(), InTouchError.SERVER_ERROR.getCode() + "",
                                InTouchError.SERVER_ERROR.getMessage());
                    else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode())
                        listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), InTouchError.SERVER_MAINTENANCE_BREAK.getCode() + "",
                                InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                    else if (response.code() == InTouchError.DISABLE_AUTO_DEVICE_CREATION.getCode())
                        listener.onError(InTouchError.DISABLE_AUTO_DEVICE_CREATION.toString(), InTouchError.DISABLE_AUTO_DEVICE_CREATION.getCode() + "",
                                InTouchError.DISABLE_AUTO_DEVICE_CREATION.getMessage());
                    else
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "",
                                InTouchError.UNKNOWN_ISSUE.getMessage());
                }

            }

            @Override
            public void onFailure(Call<DeviceResponse> call, Throwable t) {
                // A cancelled call reports nothing; any other failure is printed and reported as
                // UNKNOWN_ISSUE with a null code and the throwable's message.
                if (call.isCanceled()) {
                    //do nothing
                } else {
                    t.printStackTrace();
                    if (listener != null)
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                }
            }
        });
    }


    private CreateDeviceRequest(CreateDeviceBuilder builder) {
        this.builder = builder;
    }

    /**
     * The Context is fixed at construction and each setter returns the builder for chaining; unset
     * fields stay null and take the fallbacks in buildDeviceParams.
     */
    public static class CreateDeviceBuilder extends RequestBuilderBase {
        private final Context context;
        private String deviceName;
        private String deviceCode;
        private String fcmToken;

        public CreateDeviceBuilder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public CreateDeviceBuilder setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        public CreateDeviceBuilder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public CreateDeviceBuilder setFcmToken(String fcmToken) {
            this.fcmToken = fcmToken;
            return this;
        }

        public CreateDeviceRequest build() {
            return new CreateDeviceRequest(this);
        }
    }
}
