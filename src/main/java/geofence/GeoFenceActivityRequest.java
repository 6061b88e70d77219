/*
 * Fetches geofence activity for a time window. The builder collects optional device and geofence
 * id filters plus start and end timestamps, and build() validates them synchronously.
 * getGeoFenceActivity turns them into a query map and enqueues the API call. The HTTP status is
 * then mapped to the listener, with SUCCESS_201 as the success code and CONTENT_NOT_FOUND among
 * the handled errors.
 */
package geofence;

import android.content.Context;

import util.DeviceIdFormatter;
import app.net.EvtetroApiClient;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IGeoFenceActivityListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.geofence.vo.activity.GeoFenceActivityResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GeoFenceActivityRequest extends RequestBase {
    /**
     * Held by reference and read when buildRequest fills the query map.
     */
    private GeoFenceActivityBuilder params;
    private Call buildRequest() {
        // Filters are added only when given and non-empty, so a null or empty array means no
        // filter of that kind. For example, null deviceIds with geofenceIds {7} produce only the
        // keys geofenceId, startTime and endTime.
        HashMap<String, String> queryParams = new HashMap<>();
        if (params.deviceIds != null && params.deviceIds.length > 0) {
            queryParams.put("deviceId", DeviceIdFormatter.format(params.deviceIds));
        }
        if (params.geofenceIds != null && params.geofenceIds.length > 0) {
            queryParams.put("geofenceId", DeviceIdFormatter.format(params.geofenceIds));
        }
        // Times are sent as the decimal strings of the long values, so 1500 becomes "1500"; no
        // unit conversion is done.
        queryParams.put("startTime", String.valueOf(params.startTime));
        queryParams.put("endTime", String.valueOf(params.endTime));


        return EvtetroApiClient.getApiServices(params.context).getGeoFenceActivity(queryParams);
    }

    private GeoFenceActivityRequest(GeoFenceActivityBuilder params) {
        this.params = params;
    }

    /**
     * Each call builds a new query map and network call. A null listener lets the request run but
     * drops its result.
     */
    public void getGeoFenceActivity(final IGeoFenceActivityListener listener) {
        buildRequest().enqueue(new Callback<GeoFenceActivityResponse>() {
            @Override
            public void onResponse(Call<GeoFenceActivityResponse> call, Response<GeoFenceActivityResponse> response) {
                if (listener != null) {
                    // Statuses are matched in order. Any code outside the listed errors is
                    // reported as UNKNOWN_ISSUE with that error's own code.
                    if (response.code() == InTouchError.SUCCESS_201.getCode()) {
                        listener.onSuccess(response.body());
                    } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                        listener.onError(InTouchError.DEVICE_NOT_FOUND.toString(), "" + InTouchError.DEVICE_NOT_FOUND.getCode(), InTouchError.DEVICE_NOT_FOUND.getMessage());
                    } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                        listener.onError(InTouchError.ACCESS_DENIED.toString(), "" + InTouchError.ACCESS_DENIED.getCode(), InTouchError.ACCESS_DENIED.getMessage());
                    } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                        listener.onError(InTouchError.INVALID_REQUEST.toString(), "" + InTouchError.INVALID_REQUEST.getCode(), InTouchError.INVALID_REQUEST.getMessage());
                    } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                        listener.onError(InTouchError.LIMIT_EXCEEDED.toString(), "" + InTouchError.LIMIT_EXCEEDED.getCode(), InTouchError.LIMIT_EXCEEDED.getMessage());
                    } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                        listener.onError(InTouchError.SERVER_ERROR.toString(), "" + InTouchError.SERVER_ERROR.getCode(), InTouchError.SERVER_ERROR.getMessage());
                    } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                        listener.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), "" + InTouchError.SERVER_MAINTENANCE_BREAK.getCode(), InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                    } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
                        listener.onError(InTouchError.CONTENT_NOT_FOUND.toString(), "" + InTouchError.CONTENT_NOT_FOUND.getCode(), InTouchError.CONTENT_NOT_FOUND.getMessage());
                    } else {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<GeoFenceActivityResponse> call, Throwable t) {
                // A canceled call is silent. Other failures pass a null code and the throwable's
                // message.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }
        });
    }

    /**
     * endTime has no initializer, so it is 0 until set, and build() rejects 0. startTime's default
     * of 0 is rejected the same way, so both setters must be called with positive values.
     */
    static class GeoFenceActivityBuilder extends RequestBuilderBase {
        private Long[] deviceIds;
        private Long[] geofenceIds;
        private long endTime;
        private long startTime = 0;
        Context context;

        GeoFenceActivityBuilder(Context context) {
            this.context = context;
        }

        public GeoFenceActivityBuilder setDeviceIds(Long[] deviceIds) {
            this.deviceIds = deviceIds;
            return this;
        }

        public GeoFenceActivityBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public GeoFenceActivityBuilder setGeofenceIds(Long[] geofenceIds) {
            this.geofenceIds = geofenceIds;
            return this;
        }

        public GeoFenceActivityBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public GeoFenceActivityRequest build() {
            // A null deviceIds array passes and means no device filter, but an empty one throws.
            // geofenceIds is not checked here, so null or empty just leaves it out of the query.
            if (this.deviceIds != null && this.deviceIds.length < 1) {
                throw new ServicesException("You should provide device id");
            }
            // Both times must be at least 1, but their order is not checked. For example,
            // startTime 2000 with endTime 1000 passes build() and goes to the server as given.
            if (this.startTime < 1) {
                throw new ServicesException("You should provide valid start timestamp ");
            }
            if (this.endTime < 1) {
                throw new ServicesException("You should provide valid end timestamp");
            }
            return new GeoFenceActivityRequest(this);
        }
    }

}
