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
    private Call call = null;


    // The call is created once; later requests send a clone of it.
    private Call buildCall() {
        // A Retrofit Call can only be enqueued once, so a second requestEvents on the same
        // instance sends a fresh clone.
        if (this.call != null) {
            return this.call.clone();
        }
        // Built from the builder's values at first use; changing the builder after the first
        // request has no effect on later ones.
        this.call = EvtetroApiClient.getApiServices(this.builder.context).getLocationEvents(this.builder.getDeviceId(), this.builder.getStartTime(), this.builder.getEndTime(), this.builder.limit);
        return this.call;
    }

    public void requestEvents(final ILocationEventsListener listener) {
        buildCall().enqueue(new Callback<LocationEventsResponse>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<LocationEventsResponse> call, Throwable t) {
                // Failures after cancel are dropped silently so the listener is not told about a
                // request the caller gave up on.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        // Transport failures carry no HTTP code, so the code argument is null
                        // here, unlike the branches in onResponse.
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<LocationEventsResponse> call, Response<LocationEventsResponse> response) {
                // Only the exact SUCCESS code counts as success; any other 2xx status falls
                // through to the final else as UNKNOWN_ISSUE.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
                    // listener is dereferenced here without the null check used in onFailure, so
                    // callers must pass a listener.
                    listener.onSuccess(response.body());
                } else if (response.code() == InTouchError.DEVICE_NOT_FOUND.getCode()) {
                    InTouchError issue = InTouchError.DEVICE_NOT_FOUND;
                    listener.onError(issue.toString(), issue.getCode() + "", issue.getMessage());
                } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                    InTouchError issue2 = InTouchError.ACCESS_DENIED;
                    listener.onError(issue2.toString(), issue2.getCode() + "", issue2.getMessage());
                } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                    InTouchError issue3 = InTouchError.INVALID_REQUEST;
                    listener.onError(issue3.toString(), issue3.getCode() + "", issue3.getMessage());
                } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                    InTouchError issue4 = InTouchError.LIMIT_EXCEEDED;
                    listener.onError(issue4.toString(), issue4.getCode() + "", issue4.getMessage());
                } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                    InTouchError issue5 = InTouchError.SERVER_ERROR;
                    listener.onError(issue5.toString(), issue5.getCode() + "", issue5.getMessage());
                } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                    InTouchError issue6 = InTouchError.SERVER_MAINTENANCE_BREAK;
                    listener.onError(issue6.toString(), issue6.getCode() + "", issue6.getMessage());
                } else if (response.code() == InTouchError.CONTENT_NOT_FOUND.getCode()) {
                    InTouchError issue7 = InTouchError.CONTENT_NOT_FOUND;
                    listener.onError(issue7.toString(), issue7.getCode() + "", issue7.getMessage());
                } else {
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }
        });
    }

    /**
     * Holds the query values; build() rejects missing device id, start and end time, while limit
     * may stay 0.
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

        public LocationEventsRequest build() {
            if (getDeviceId() < 1) {
                throw new ServicesException("You should provide deviceId");
            }
            // startTime of 0 is accepted, but endTime must be at least 1, so a range starting at
            // the epoch is allowed.
            if (getStartTime() < 0) {
                throw new ServicesException("You should provide startTime");
            }
            if (getEndTime() < 1) {
                throw new ServicesException("You should provide endTIme");
            }
            return new LocationEventsRequest(this);
        }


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

        LocationEventsBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

    }


    private LocationEventsRequest(LocationEventsBuilder builder) {
        this.builder = builder;
    }
}
