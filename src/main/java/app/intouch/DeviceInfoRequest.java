/*
 * Fetches device info over Retrofit, either for a given set of device ids or, when none are given,
 * for all devices. The builder holds the context and the id array, and build hands that builder
 * itself to the request, which reads its fields when the call is made. fetch enqueues the call and
 * maps the reply's HTTP status onto InTouchError values. The SUCCESS code passes the parsed body
 * to the listener, each listed error code becomes onError with the error's name, its code as text
 * and its message, and any other status is reported as UNKNOWN_ISSUE.
 */
package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IDeviceInfoListener;
import com.evtetro.sdk.intouch.devices.deviceInfo.DeviceInfoResponse;

import app.net.EvtetroApiClient;
import util.DeviceIdFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeviceInfoRequest extends RequestBase {

    /**
     * Holds the builder by reference. Any field set on it after build is read whenever a call is
     * created.
     */
    protected DeviceInfoRequestBuilder request;

    /**
     * A non-empty id array is formatted by DeviceIdFormatter and sent to the per-device endpoint.
     * A null or zero-length array uses the all-devices endpoint.
     */
    private Call buildCall() {
        Call call = null;
        if (request.deviceIds != null && request.deviceIds.length > 0)
            call = EvtetroApiClient.getApiServices(request.context).getDevicesInfo(DeviceIdFormatter.format(request.deviceIds));
        else
            call = EvtetroApiClient.getApiServices(request.context).getAllDevicesInfo();
        return call;
    }

    public void fetch(final IDeviceInfoListener listener) {
        if (buildCall() == null) return;
        // enqueue performs the exchange off the calling thread. Exactly one of the two callback
        // methods runs when it ends.
        buildCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Only the exact SUCCESS code reaches onSuccess. The body is cast to
                // DeviceInfoResponse, so this endpoint's converter must produce that type.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess((DeviceInfoResponse) response.body());
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), InTouchError.DEVICE_NOT_FOUND.getCode() + "", InTouchError.DEVICE_NOT_FOUND.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "", InTouchError.ACCESS_DENIED.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    listener.onError(InTouchError.INVALID_REQUEST.toString(), InTouchError.INVALID_REQUEST.getCode() + "", InTouchError.INVALID_REQUEST.getMessage());
                } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                    listener.onError(InTouchError.LIMIT_EXCEEDED.toString(), InTouchError.LIMIT_EXCEEDED.getCode() + "", InTouchError.LIMIT_EXCEEDED.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    listener.onError(InTouchError.SERVER_ERROR.toString(), InTouchError.SERVER_ERROR.getCode() + "", InTouchError.SERVER_ERROR.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), InTouchError.SERVER_MAINTENANCE_BREAK.getCode() + "", InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.CONTENT_NOT_FOUND.toString(), InTouchError.CONTENT_NOT_FOUND.getCode() + "", InTouchError.CONTENT_NOT_FOUND.getMessage());
                } else {
                    // Reached for any status that matches none of the codes above. The reported
                    // code is UNKNOWN_ISSUE's, not the HTTP status.
                    listener.onError(
                            InTouchError.UNKNOWN_ISSUE.toString(),
                            InTouchError.UNKNOWN_ISSUE.getCode() + "",
                            InTouchError.UNKNOWN_ISSUE.getMessage()
                    );
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // A cancelled call reports nothing. Other failures, such as no network or an
                // unreadable body, reach onError with a null code and the throwable's message.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    if (listener != null) {
                        listener.onError(
                                InTouchError.UNKNOWN_ISSUE.toString(),
                                null,
                                throwable.getMessage()
                        );
                    }
                }
            }
        });
    }


    /**
     * Private, so instances come only from the builder's build.
     */
    private DeviceInfoRequest(DeviceInfoRequestBuilder builder) {
        this.request = builder;
    }


    public static class DeviceInfoRequestBuilder extends RequestBuilderBase {

        /**
         * Left null unless setDeviceIds is called, which selects the all-devices endpoint.
         */
        private Long[] deviceIds;
        private Context context;

        /**
         * Instantiates a new device info builder.
         *
         * @param context the context
         */
        DeviceInfoRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * Builds the request object.
         *
         * @return the device info request
         */
        public DeviceInfoRequest build() {
            return new DeviceInfoRequest(this);
        }

        /**
         * Set the deviceIds.
         *
         * @param deviceIds
         * @return the device info builder
         */
        DeviceInfoRequestBuilder setDeviceIds(Long[] deviceIds) {
            // Stores the array reference itself, so changes to its contents before the call is
            // built are sent.
            this.deviceIds = deviceIds;
            return this;
        }
    }
}
