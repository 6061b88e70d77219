/*
 * Fetches one trip's details, optionally with events, device location and polyline, and reports
 * them to an ITripInfoListener. build in TripInfoBuilder rejects an empty trip id before a request
 * is made. buildCall turns the builder into a trip id argument plus a query map. requestTripInfo
 * enqueues the resulting Retrofit call and turns the HTTP status into a success or a named
 * InTouchError.
 */
package app.intouch.trips;

import android.content.Context;
import android.text.TextUtils;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.ITripInfoListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.trips.vo.trip.TripInfoResponse;

import app.net.EvtetroApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripInfoRequest extends RequestBase {

    static class TripInfoBuilder extends RequestBuilderBase {
        private final Context context;
        private String tripId;
        /**
         * All three extras are requested by default, and each one is sent as the string true or
         * false.
         */
        private boolean includeEvent = true;
        private boolean includeDeviceLocation = true;
        private boolean includePolyline = true;

        TripInfoBuilder(Context context) {
            this.context = context;
        }

        /**
         * A null or empty id throws ServicesException here, so such an id is stopped before a
         * request exists.
         */
        public TripInfoRequest build() {
            if (TextUtils.isEmpty(this.tripId)) {
                throw new ServicesException("You should provide valid trip id.");
            }
            return new TripInfoRequest(this);
        }

        /**
         * The setter names drop the include prefix: setDeviceLocation sets includeDeviceLocation,
         * setEvent sets includeEvent and setPolyline sets includePolyline.
         */
        public TripInfoBuilder setDeviceLocation(boolean includeDeviceLocation) {
            this.includeDeviceLocation = includeDeviceLocation;
            return this;
        }

        public TripInfoBuilder setEvent(boolean includeEvent) {
            this.includeEvent = includeEvent;
            return this;
        }

        public TripInfoBuilder setTripId(String tripId) {
            this.tripId = tripId;
            return this;
        }

        public TripInfoBuilder setPolyline(boolean includePolyline) {
            this.includePolyline = includePolyline;
            return this;
        }
    }

    protected TripInfoBuilder builder;

    /**
     * Package-private, so code in app.intouch.trips can build a request directly and skip the trip
     * id check in build.
     */
    TripInfoRequest(TripInfoBuilder builder) {
        this.builder = builder;
    }

    private Call buildCall() {
        Call call = null;
        // The trip id goes both into the path argument and into the query as id. With the defaults
        // and id abc, the map holds id=abc, event=true, deviceLocation=true and polyline=true.
        HashMap<String, String> query = new HashMap<>();
        query.put("id", this.builder.tripId);
        query.put("event", String.valueOf(this.builder.includeEvent));
        query.put("deviceLocation", String.valueOf(this.builder.includeDeviceLocation));
        query.put("polyline", String.valueOf(this.builder.includePolyline));

        if (query.size() > 0) {
            call = EvtetroApiClient.getApiServices(this.builder.context).getTripInfo(this.builder.tripId, query);
        }
        return call;
    }

    public void requestTripInfo(final ITripInfoListener listener) {
        // A fresh call is built for each requestTripInfo, so the builder's current values are the
        // ones sent.
        buildCall().enqueue(new Callback<TripInfoResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<TripInfoResponse> call, Throwable t) {
                // Cancellation is silent. Other failures reach the listener, if there is one, as
                // UNKNOWN_ISSUE with a null code and the throwable's message.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<TripInfoResponse> call, Response<TripInfoResponse> response) {
                // Statuses are tested in a fixed order. LIMIT_EXCEEDED is among them but
                // CONTENT_NOT_FOUND is not, so that status is not reported under its own name.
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
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }
        });
    }
}
