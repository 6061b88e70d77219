/*
 * Fetches alarm configurations, optionally filtered by alarm ids, device ids and alarm types, and
 * reports the parsed response or an error to a listener. The builder only stores the three arrays
 * and the context, and build() performs no checks. At send time the request turns the non-empty
 * arrays into query parameters and chooses between the unfiltered and the filtered service call
 * depending on whether any parameter was set.
 */
package app.alarms;

import android.content.Context;

import app.net.EvtetroApiClient;
import util.DeviceIdFormatter;

import com.evtetro.sdk.intouch.alarms.vo.alarmconfig.InTouchAlarmResponse;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IGetAlarmsListener;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetAlarmsRequest extends RequestBase {

    /**
     * Read at send time, so the arrays become parameters only when the call is created.
     */
    protected GetAlarmsBuilder builder;

    static class GetAlarmsBuilder extends RequestBuilderBase {

        private Long[] ids;
        private Long[] deviceIds = null;
        private Integer[] types;
        Context context;

        GetAlarmsBuilder(Context context) {
            this.context = context;
        }

        public GetAlarmsBuilder setDeviceIds(Long[] deviceIds) {
            this.deviceIds = deviceIds;
            return this;
        }

        GetAlarmsBuilder setIds(Long[] ids) {
            this.ids = ids;
            return this;
        }

        GetAlarmsBuilder setTypes(Integer[] types) {
            this.types = types;
            return this;
        }

        /**
         * Always succeeds: any mix of null or empty arrays is accepted.
         */
        public GetAlarmsRequest build() {
            return new GetAlarmsRequest(this);
        }
    }

    /**
     * An empty map selects getAllAlarmsConfig, which takes no parameters; otherwise getAlarmConfig
     * receives the map. For example, ids null, deviceIds {5} and types {} leave only the
     * "deviceId" key, so the filtered call is used.
     */
    private Call createCall() {
        HashMap params = buildParams();
        Call call;
        if (params.size() < 1) {
            call = EvtetroApiClient.getApiServices(builder.context).getAllAlarmsConfig();
        } else {
            call = EvtetroApiClient.getApiServices(builder.context).getAlarmConfig(params);
        }
        return call;
    }

    /**
     * Each key is added only for a non-null, non-empty array, with the array rendered by
     * DeviceIdFormatter.format as its value. The "deviceId" and "alarmType" keys are the same
     * strings as the AlarmParam values used when creating alarms.
     */
    private HashMap buildParams() {
        HashMap params = new HashMap();
        if (builder.ids != null && builder.ids.length > 0) {
            params.put("id", DeviceIdFormatter.format(builder.ids));
        }
        if (builder.deviceIds != null && builder.deviceIds.length > 0) {
            params.put("deviceId", DeviceIdFormatter.format(builder.deviceIds));
        }
        if (builder.types != null && builder.types.length > 0) {
            params.put("alarmType", DeviceIdFormatter.format(builder.types));
        }
        return params;
    }

    public void send(final IGetAlarmsListener listener) {
        Call call = createCall();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                // Success here is the SUCCESS code rather than SUCCESS_201, and there is no
                // LIMIT_EXCEEDED branch, so that code falls through to UNKNOWN_ISSUE.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess((InTouchAlarmResponse) response.body());
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), InTouchError.DEVICE_NOT_FOUND.getCode() + "", InTouchError.DEVICE_NOT_FOUND.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    listener.onError(InTouchError.ACCESS_DENIED.toString(), InTouchError.ACCESS_DENIED.getCode() + "", InTouchError.ACCESS_DENIED.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    listener.onError(InTouchError.INVALID_REQUEST.toString(), InTouchError.INVALID_REQUEST.getCode() + "", InTouchError.INVALID_REQUEST.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    listener.onError(InTouchError.SERVER_ERROR.toString(), InTouchError.SERVER_ERROR.getCode() + "", InTouchError.SERVER_ERROR.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), InTouchError.SERVER_MAINTENANCE_BREAK.getCode() + "", InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                // Canceled calls are ignored; other failures reach the listener as UNKNOWN_ISSUE
                // with a null code and the throwable's message.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, throwable.getMessage());
                    }
                }
            }
        });
    }

    private GetAlarmsRequest(GetAlarmsBuilder builder) {
        this.builder = builder;
    }
}
