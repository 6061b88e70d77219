package app.intouch.trips;

import android.content.Context;
import android.text.TextUtils;

import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.ICreateTripListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.trips.vo.CreateTripRes;
import com.evtetro.sdk.intouch.trips.vo.triprequest.CreateTrip;
import com.evtetro.sdk.intouch.trips.vo.triprequest.TripDestination;

import app.net.EvtetroApiClient;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTripRequest extends RequestBase {
    protected CreateTripBuilder builder;

    private Call buildCall() {
        CreateTrip createTrip = new CreateTrip();
        createTrip.setDeviceId(this.builder.deviceId);
        if (!TextUtils.isEmpty(this.builder.tripName)) {
            createTrip.setTripName(this.builder.tripName);
        }
        createTrip.setClosureType(this.builder.closureType);
        createTrip.setForceClose(this.builder.forceClose);
        // scheduledEndTime is only sent for closureType 1; for other types it is left unset even
        // if provided.
        if (this.builder.closureType == 1) {
            createTrip.setScheduledEndTime(this.builder.scheduledEndTime);
        }
        // Empty or null metadata, and an empty trip name, are omitted rather than sent.
        if (this.builder.metadata != null && this.builder.metadata.size() > 0) {
            createTrip.setMetadata(this.builder.metadata);
        }
        if (this.builder.destination != null) {
            createTrip.setDestination(this.builder.destination);
        }
        // An empty but non-null geofence list is still sent.
        if (this.builder.geofences != null) {
            createTrip.setGeofences(this.builder.geofences);
        }
        return EvtetroApiClient.getApiServices(this.builder.context).createTrip(createTrip);
    }

    public void requestCreate(final ICreateTripListener listener) {
        buildCall().enqueue(new Callback<CreateTripRes>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<CreateTripRes> call, Throwable t) {
                // Cancelled calls are not reported.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        // Transport failures have no HTTP code, so the code argument is null.
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<CreateTripRes> call, Response<CreateTripRes> response) {
                // A null listener makes the response a no-op, unlike the other requests which
                // dereference it directly.
                if (listener != null) {
                    // Creation succeeds only on SUCCESS_201; a 200 response is reported as
                    // UNKNOWN_ISSUE.
                    if (response.code() == InTouchError.SUCCESS_201.getCode()) {
                        // Success with an empty body still calls onSuccess, passing a null trip
                        // id.
                        listener.onSuccess(response.body() != null ?  response.body().getTripId() : null);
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
                    } else {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), InTouchError.UNKNOWN_ISSUE.getCode() + "", InTouchError.UNKNOWN_ISSUE.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Requires a device id of at least 1 and, for closureType 1, a scheduledEndTime of at least 1;
     * closureType defaults to 0.
     */
    static class CreateTripBuilder extends RequestBuilderBase {
        private final Context context;
        private long deviceId;
        private int closureType;
        private long scheduledEndTime;
        private boolean forceClose;
        private Map metadata;
        private TripDestination destination;
        private List geofences;
        private String tripName;

        CreateTripBuilder(Context context) {
            this.context = context;
        }

        public CreateTripRequest build() {
            if (this.deviceId < 1) {
                throw new ServicesException("You should provide valid device id.");
            }
            // Only closureType 1 needs an end time; other values are not range-checked here.
            if (this.closureType == 1 && this.scheduledEndTime < 1) {
                throw new ServicesException("You should provide valid scheduleEndTime value");
            }
            return new CreateTripRequest(this);
        }

        CreateTripBuilder setClosureType(int closureType) {
            this.closureType = closureType;
            return this;
        }

        CreateTripBuilder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }


        CreateTripBuilder setForceClose(boolean forceClose) {
            this.forceClose = forceClose;
            return this;
        }

        CreateTripBuilder setMetadata(Map metadata) {
            this.metadata = metadata;
            return this;
        }

        CreateTripBuilder setScheduledEndTime(long scheduledEndTime) {
            this.scheduledEndTime = scheduledEndTime;
            return this;
        }

        CreateTripBuilder setDestination(TripDestination destination) {
            this.destination = destination;
            return this;
        }

        CreateTripBuilder setGeofences(List geofences) {
            this.geofences = geofences;
            return this;
        }

        CreateTripBuilder setTripName(String tripName) {
            this.tripName = tripName;
            return this;
        }
    }

    private CreateTripRequest(CreateTripBuilder builder) {
        this.builder = builder;
    }
}
