/*
 * Requests the location events of one device within a time window and reports them to an
 * ILocationEventsListener. build in LocationEventsBuilder checks the device id and the times, and
 * it is the only way to get a request, since the constructor is private and keeps the builder. The
 * first requestEvents takes the builder's values into the Retrofit call it caches. Later builder
 * changes are therefore not sent. Each response status is turned into a success or a named
 * InTouchError.
 */
package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.ILocationEventsListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.locations.events.vo.LocationEventsResponse;

import app.net.EvtetroApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class LocationEventsRequest extends RequestBase {
    protected LocationEventsBuilder builder;
    /**
     * Null until requestEvents first runs; that first caller enqueues this instance itself.
     */
    private Call call = null;


    // The call is created once; later requests send a clone of it.
    private Call buildCall() {
        // A Retrofit Call can only be enqueued once, so a second requestEvents on the same
        // instance sends a fresh clone.
        if (this.call != null) {
            return this.call.clone();
        }
        // limit is passed even when it was never set, and is then 0.
        this.call = EvtetroApiClient.getApiServices(this.builder.context).getLocationEvents(this.builder.getDeviceId(), this.builder.getStartTime(), this.builder.getEndTime(), this.builder.limit);
        return this.call;
    }

    public void requestEvents(final ILocationEventsListener listener) {
        buildCall().enqueue(new Callback<LocationEventsResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<LocationEventsResponse> call, Throwable t) {
                // Cancellation is silent. A network or conversion failure is sent as UNKNOWN_ISSUE
                // with a null code and the throwable's message, but only when a listener was
                // given.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<LocationEventsResponse> call, Response<LocationEventsResponse> response) {
                // The status is matched against InTouchError codes in a fixed order. A status that
                // matches none is reported as UNKNOWN_ISSUE with that enum's code and message.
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

    /**
     * All fields start at 0 until set, so build rejects a device id or end time that was never
     * given.
     */
    public static class LocationEventsBuilder extends RequestBuilderBase {
        private final Context context;
        private long deviceId;
        private long startTime;
        private long endTime;
        private int limit;

        LocationEventsBuilder(Context context) {
            this.context = context;
        }

        /**
         * The rules are deviceId of 1 or more, startTime of 0 or more and endTime of 1 or more.
         * For example deviceId 7, startTime 0 and endTime 100 passes, while endTime 0 throws
         * ServicesException. startTime is not compared with endTime, and limit is not checked.
         */
        public LocationEventsRequest build() {
            if (getDeviceId() < 1) {
                throw new ServicesException("You should provide deviceId");
            }
            if (getStartTime() < 0) {
                throw new ServicesException("You should provide startTime");
            }
            if (getEndTime() < 1) {
                throw new ServicesException("You should provide endTIme");
            }
            return new LocationEventsRequest(this);
        }


        /**
         * Public, unlike the other accessors, so code outside the package can read and set the
         * device id.
         */
        public long getDeviceId() {
            return deviceId;
        }

        public LocationEventsBuilder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        long getStartTime() {
            return startTime;
        }

        LocationEventsBuilder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        long getEndTime() {
            return endTime;
        }

        LocationEventsBuilder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Sent as given; a zero or negative limit is not rejected.
         */
        LocationEventsBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

    }


    private LocationEventsRequest(LocationEventsBuilder builder) {
        this.builder = builder;
    }
}
