/*
 * Builds a device map from a builder's code and name plus device details and fixed literals, and
 * sends it through the API service's createDevice call. updateDevice enqueues it and maps the HTTP
 * status to onSuccess with no body, or to onError with an InTouchError name, code and message.
 * InTouchManagerImpl.updateDeviceName is one caller of this flow.
 */
package com.evtetro.sdk.intouch;

import android.content.Context;
import android.text.TextUtils;

import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IUpdateDeviceListener;

import java.util.HashMap;

import app.device.DeviceUtils;
import app.net.EvtetroApiClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds and sends one device request with fixed beacon fields; the call is created once and
 * cloned to send again.
 */
public class UpdateDeviceRequest extends RequestBase {
    protected UpdateDeviceBuilder builder;
    /**
     * Built on the first send from the builder's values; later sends of the same object reuse
     * those parameters, so changes to the builder after that are not seen.
     */
    private Call pendingCall = null;

    private Call getOrCreateCall() {
        if (pendingCall != null) {
            // A Retrofit Call is enqueued only once, so a second send goes out as a clone.
            return pendingCall.clone();
        } else {
            HashMap deviceParams = buildDeviceParams();
            // Uses the same createDevice service method as CreateDeviceRequest but with a
            // different key set, and the reply is read as a raw ResponseBody.
            return pendingCall = EvtetroApiClient.getApiServices(builder.context).createDevice(deviceParams);
        }
    }

    /**
     * Returns null without a Context; otherwise all nine keys are set every time.
     */
    private HashMap buildDeviceParams() {
        if (builder.context == null)
            return null;

        HashMap<String, String> deviceParams = new HashMap<>();
        // As in CreateDeviceRequest, an empty code or a blank name falls back to the Android ID;
        // the key names differ, such as deviceBrand and osVersion instead of make and
        // platformVersion.
        deviceParams.put("deviceCode", TextUtils.isEmpty(builder.deviceCode) ? DeviceUtils.getAndroidId(builder.context) : builder.deviceCode);
        // deviceType, deviceTypeName, sdkVersion and expiry are literal strings sent unchanged on
        // each request.
        deviceParams.put("deviceType","35");
        deviceParams.put("deviceTypeName","Beacon");
        deviceParams.put("deviceName", DeviceUtils.isBlank(builder.deviceName) ? DeviceUtils.getAndroidId(builder.context) : builder.deviceName);
        deviceParams.put("deviceBrand", DeviceUtils.getBrand());
        deviceParams.put("deviceModel", DeviceUtils.getModel());
        deviceParams.put("osVersion", DeviceUtils.getSdkVersion() + "");
        deviceParams.put("sdkVersion", "1.1.0");
        deviceParams.put("expiry", "9999999999");
        return deviceParams;
    }

    /**
     * Returns at once; with a null listener the call still goes out and its result is dropped.
     */
    public void updateDevice(final IUpdateDeviceListener listener) {
        Call<ResponseBody> call = getOrCreateCall();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    // Statuses are matched in order against the same InTouchError codes as
                    // CreateDeviceRequest minus DISABLE_AUTO_DEVICE_CREATION; success passes no
                    // body, and a status matching none of them is reported as UNKNOWN_ISSUE.
                    if (response.code() == InTouchError.SUCCESS.getCode()) {
                        listener.onSuccess();
                    }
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
                    else
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "",
                                InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call is silent; any other failure is printed and sent as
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


    private UpdateDeviceRequest(UpdateDeviceBuilder builder) {
        this.builder = builder;
    }

    /**
     * Holds the Context, code and name; unset values stay null and take the fallbacks in
     * buildDeviceParams, and there is no token setter.
     */
    public static class UpdateDeviceBuilder extends RequestBuilderBase {
        private final Context context;
        private String deviceName;
        private String deviceCode;

        public UpdateDeviceBuilder(Context context) {
            this.context = context;
        }

        public UpdateDeviceBuilder setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        public UpdateDeviceBuilder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public UpdateDeviceRequest build() {
            return new UpdateDeviceRequest(this);
        }

    }
}
