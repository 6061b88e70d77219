/*
 * Holds a TripsBuilder's settings, turns them into a query map when requestTrips runs, and
 * enqueues the trip-list call through the app's API client. The listener then receives either the
 * body or one InTouchError's name, code and message. The order of use is the setters, then build,
 * then requestTrips. The request reads the builder's fields at send time instead of copying them,
 * so setter calls made later on the same builder change what an unsent request asks for.
 */
package app.intouch.trips;

import android.content.Context;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IGetTripsListener;
import com.evtetro.sdk.intouch.trips.vo.trip.TripsResponse;

import app.net.EvtetroApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.DeviceIdFormatter;

/**
 * Lists trips; each filter goes into the query only when set (ids given, a page size above 0,
 * times above 0).
 */
class TripsRequest extends RequestBase {
    protected TripsBuilder builder;

    private TripsRequest(TripsBuilder builder) {
        this.builder = builder;
    }

    private Call<TripsResponse> buildCall() {
        HashMap<String, String> query = new HashMap<>();
        // A null or empty array leaves out the device filter; otherwise every id goes into a
        // single deviceId value formatted by DeviceIdFormatter.
        if (builder.deviceIds != null && builder.deviceIds.length > 0) {
            query.put("deviceId", DeviceIdFormatter.format(builder.deviceIds));
        }
        // Paging depends on size alone: page 3 with size 0 sends neither value, while page 0 with
        // size 20 sends page=0 and size=20.
        if (builder.size > 0) {
            query.put("page", String.valueOf(builder.page));
            query.put("size", String.valueOf(builder.size));
        }
        // Each time is checked on its own, so a startTime can be sent without an endTime; values
        // of 0 or below are left out.
        if (builder.startTime > 0) {
            query.put("startTime", String.valueOf(builder.startTime));
        }
        if (builder.endTime > 0) {
            query.put("endTime", String.valueOf(builder.endTime));
        }
        // Returns an unsent Call; nothing goes over the network until requestTrips enqueues it.
        return EvtetroApiClient.getApiServices(builder.context).getTripList(query);
    }

    public void requestTrips(final IGetTripsListener listener) {
        // enqueue runs the call on a background thread, and Retrofit on Android delivers these
        // callbacks on the main thread.
        buildCall().enqueue(new Callback<TripsResponse>() {
            @Override
            public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {
                // A null listener is allowed, in which case the reply is dropped.
                if (listener == null) {
                    return;
                }
                // Only the exact SUCCESS status (200) hands over the body. Every other status, 201
                // included, goes to an error branch, and any status this chain does not list gets
                // UNKNOWN_ISSUE with code -1.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    listener.onSuccess(response.body());
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    // Each error branch sends the constant's name, its HTTP code as a string and
                    // its fixed message; for example, a 404 gives DEVICE_NOT_FOUND, "404" and
                    // "Device not found".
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
                    // A 204 reply reaches the listener as an error, not as an empty success.
                    listener.onError(InTouchError.CONTENT_NOT_FOUND.toString(), "" + InTouchError.CONTENT_NOT_FOUND.getCode(), InTouchError.CONTENT_NOT_FOUND.getMessage());
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TripsResponse> call, Throwable t) {
                // A cancelled call reports nothing, not even to the listener. Other failures, such
                // as a network error, are printed and then passed on as UNKNOWN_ISSUE with a null
                // code and the throwable's message.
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
     * Fields start as null and 0, which TripsRequest reads as no filter; every setter returns the
     * builder for chaining.
     */
    static class TripsBuilder extends RequestBuilderBase {
        private final Context context;
        private Long[] deviceIds;
        private int page;
        private int size;
        private long startTime;
        private long endTime;

        TripsBuilder(Context context) {
            this.context = context;
        }

        TripsBuilder setDeviceIds(Long[] deviceIds) {
            this.deviceIds = deviceIds;
            return this;
        }

        /**
         * Page and size are set together because page is sent only when size is above 0.
         */
        TripsBuilder setPage(int page, int size) {
            this.page = page;
            this.size = size;
            return this;
        }

        TripsBuilder setTimes(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
            return this;
        }

        TripsRequest build() {
            return new TripsRequest(this);
        }
    }
}
