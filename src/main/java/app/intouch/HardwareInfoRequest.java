/*
 * Fetches hardware info over Retrofit, either for a given set of device ids or, when none are
 * given, for all devices. The builder holds the context and the id array and is passed by
 * reference to the request, which reads it when the call is created in fetch. The reply's HTTP
 * status is mapped onto InTouchError: the SUCCESS code passes the parsed HardwareInfoRespose to
 * the listener, each listed error code becomes onError, and any other status becomes
 * UNKNOWN_ISSUE. Failures on calls that were not cancelled are reported with a null code.
 */
package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IDeviceHardwareInfoListener;
import com.evtetro.sdk.intouch.devices.hardwareinfo.HardwareInfoRespose;

import app.net.EvtetroApiClient;
import util.DeviceIdFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class HardwareInfoRequest extends RequestBase {

    /**
     * Held by reference, so fields set on the builder after build still reach calls made later.
     */
    protected HardwareInfoRequestBuilder request;

    /**
     * A non-empty id array goes to the per-device endpoint after DeviceIdFormatter formats it. A
     * null or zero-length array selects the all-devices endpoint.
     */
    private Call buildCall() {
        Call call = null;
        if (request.deviceIds != null && request.deviceIds.length > 0)
            call = EvtetroApiClient.getApiServices(request.context).getDevicesHardwareInfo(DeviceIdFormatter.format(request.deviceIds));
        else
            call = EvtetroApiClient.getApiServices(request.context).getAllDevicesHardwareInfo();
        return call;
    }

    public void fetch(final IDeviceHardwareInfoListener listener) {
        if (buildCall() == null) return;
        buildCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // This mapping has no CONTENT_NOT_FOUND branch. A status matching none of the
                // listed codes ends in the final UNKNOWN_ISSUE branch.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess((HardwareInfoRespose)response.body());
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), InTouchError.DEVICE_NOT_FOUND.getCode() + "", InTouchError.DEVICE_NOT_FOUND.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "", InTouchError.ACCESS_DENIED.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    listener.onError(InTouchError.INVALID_REQUEST.toString(),  InTouchError.INVALID_REQUEST.getCode()+ "", InTouchError.INVALID_REQUEST.getMessage());
                } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                    listener.onError(InTouchError.LIMIT_EXCEEDED.toString(),  InTouchError.LIMIT_EXCEEDED.getCode()+ "", InTouchError.LIMIT_EXCEEDED.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    listener.onError(InTouchError.SERVER_ERROR.toString(),  InTouchError.SERVER_ERROR.getCode()+ "", InTouchError.SERVER_ERROR.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(),  InTouchError.SERVER_MAINTENANCE_BREAK.getCode()+ "", InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                } else {
                    // Reports UNKNOWN_ISSUE's own code as text, not the HTTP status that was
                    // received.
                    listener.onError(
                            InTouchError.UNKNOWN_ISSUE.toString(),
                            InTouchError.UNKNOWN_ISSUE.getCode() + "",
                            InTouchError.UNKNOWN_ISSUE.getMessage()
                    );
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // A cancelled call gives the listener no callback. Other failures report
                // UNKNOWN_ISSUE with a null code and the throwable's message.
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
     * Private, so the builder's build is the only way to create a request.
     */
    private HardwareInfoRequest(HardwareInfoRequestBuilder builder) {
        this.request = builder;
    }


    public static class HardwareInfoRequestBuilder extends RequestBuilderBase {

        /**
         * Stays null unless setDeviceIds is called. The no-id API overload leaves it null to
         * request all devices.
         */
        private Long[] deviceIds;
        private Context context;

        /**
         * Instantiates a new hardware info builder.
         *
         * @param context the context
         */
        HardwareInfoRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * Builds the request object.
         *
         * @return the hardware info request
         */
        public HardwareInfoRequest build() {
            return new HardwareInfoRequest(this);
        }

        /**
         * Set the deviceIds.
         *
         * @param deviceIds
         * @return the hardware info builder
         */
        HardwareInfoRequestBuilder setDeviceIds(Long[] deviceIds) {
            // Keeps the caller's array reference. Its contents are read when the call is built.
            this.deviceIds = deviceIds;
            return this;
        }
    }
}
