/*
 * Fetches a device list from the service through Retrofit and reports the outcome to an
 * IDeviceListener. A request can only be made through DevicesBuilder, because the constructor is
 * private. The request keeps the builder and reads its fields when the call is built. buildCall
 * picks one of two API endpoints by mode, and requestDevices enqueues that call and turns the HTTP
 * status into a success or a named InTouchError.
 */
package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IDeviceListener;
import com.evtetro.sdk.intouch.devices.device.vo.DevicesResponse;

import app.net.EvtetroApiClient;

import util.DeviceIdFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DevicesRequest extends RequestBase {
    /**
     * buildCall reads every option from this builder at the moment the call is built, so builder
     * changes made before that are what gets sent.
     */
    protected DevicesBuilder builder;

    /**
     * MODE_ALL_DEVICES is the only constant; a null mode selects the query by device ids.
     */
    public enum DeviceListMode {
        MODE_ALL_DEVICES
    }

    private Call buildCall() {
        // Without MODE_ALL_DEVICES, the ids are formatted by DeviceIdFormatter and sent to
        // getDevices; with it, getAllDevices is used and the ids are not sent. A timestamp of zero
        // or below is sent as 0, so -5 becomes 0 and 1700 stays 1700. getTimestamp is unboxed, so
        // a null set through setTimestamp throws NullPointerException.
        return (this.builder.mode == null || !this.builder.mode.equals(DeviceListMode.MODE_ALL_DEVICES)) ? EvtetroApiClient.getApiServices(this.builder.context).getDevices(DeviceIdFormatter.format(this.builder.getDeviceIds()), this.builder.isIncludeActive(), this.builder.isIncludeDetails(), this.builder.getTimestamp().longValue() > 0 ? this.builder.getTimestamp().longValue() : 0L) : EvtetroApiClient.getApiServices(this.builder.context).getAllDevices(this.builder.isIncludeActive(), this.builder.isIncludeDetails(), this.builder.getTimestamp().longValue() > 0 ? this.builder.getTimestamp().longValue() : 0L);
    }

    public void requestDevices(final IDeviceListener listener) {
        // buildCall runs here and again on the next line, so the call that is enqueued is a
        // second, separately built Call.
        if (buildCall() == null) {
            return;
        }
        buildCall().enqueue(new Callback<DevicesResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<DevicesResponse> call, Throwable t) {
                // A cancelled call reports nothing. Any other failure goes to the listener, if
                // there is one, as UNKNOWN_ISSUE with a null code and the throwable's message.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<DevicesResponse> call, Response<DevicesResponse> response) {
                // The status is compared with each InTouchError code in turn. Each error sends the
                // enum's name, its code as a string and its message. A status that matches none of
                // them is sent as UNKNOWN_ISSUE.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess(response.body());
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
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }
        });
    }

    public static class DevicesBuilder extends RequestBuilderBase {
        private final Context context;
        private Long[] deviceIds;
        private DeviceListMode mode;
        /**
         * Defaults: timestamp 0, which is sent as 0; active devices included; details left out;
         * mode null, so the per-id endpoint is used.
         */
        private Long timestamp = 0L;
        private boolean includeActive = true;
        private boolean includeDetails = false;

        /**
         * Package-private, so only code in app.intouch can create a builder.
         */
        DevicesBuilder(Context context) {
            this.context = context;
        }

        /**
         * No validation is done here. A null deviceIds array is handed to DeviceIdFormatter
         * whenever mode is not MODE_ALL_DEVICES.
         */
        public DevicesRequest build() {
            return new DevicesRequest(this);
        }

        Long[] getDeviceIds() {
            return this.deviceIds;
        }

        Long getTimestamp() {
            return this.timestamp;
        }

        boolean isIncludeDetails() {
            return this.includeDetails;
        }

        boolean isIncludeActive() {
            return this.includeActive;
        }

        DevicesBuilder setMode(DeviceListMode mode) {
            this.mode = mode;
            return this;
        }

        DevicesBuilder setDeviceIds(Long[] deviceIds) {
            this.deviceIds = deviceIds;
            return this;
        }

        DevicesBuilder setIncludeDetails(boolean includeDetails) {
            this.includeDetails = includeDetails;
            return this;
        }

        DevicesBuilder setIncludeActive(boolean includeActive) {
            this.includeActive = includeActive;
            return this;
        }

        DevicesBuilder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }

    private DevicesRequest(DevicesBuilder builder) {
        this.builder = builder;
    }
}
