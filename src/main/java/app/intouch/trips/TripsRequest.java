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
        if (builder.deviceIds != null && builder.deviceIds.length > 0) {
            query.put("deviceId", DeviceIdFormatter.format(builder.deviceIds));
        }
        if (builder.size > 0) {
            query.put("page", String.valueOf(builder.page));
            query.put("size", String.valueOf(builder.size));
        }
        if (builder.startTime > 0) {
            query.put("startTime", String.valueOf(builder.startTime));
        }
        if (builder.endTime > 0) {
            query.put("endTime", String.valueOf(builder.endTime));
        }
        return EvtetroApiClient.getApiServices(builder.context).getTripList(query);
    }

    public void requestTrips(final IGetTripsListener listener) {
        buildCall().enqueue(new Callback<TripsResponse>() {
            @Override
            public void onResponse(Call<TripsResponse> call, Response<TripsResponse> response) {
                if (listener == null) {
                    return;
                }
                InTouchError error = InTouchError.UNKNOWN_ISSUE;
                for (InTouchError known : new InTouchError[]{InTouchError.SUCCESS, InTouchError.DEVICE_NOT_FOUND,
                        InTouchError.ACCESS_DENIED, InTouchError.INVALID_REQUEST, InTouchError.LIMIT_EXCEEDED,
                        InTouchError.SERVER_ERROR, InTouchError.SERVER_MAINTENANCE_BREAK, InTouchError.CONTENT_NOT_FOUND}) {
                    if (response.code() == known.getCode()) {
                        error = known;
                    }
                }
                if (error == InTouchError.SUCCESS) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError(error.toString(), error.getCode() + "", error.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TripsResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }
        });
    }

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
