/*
 * Creates a trip for one device on the service and passes the new trip id to an
 * ICreateTripListener. CreateTripBuilder collects the device, closure settings, schedule, name,
 * metadata, destination and geofences. Its build rejects a bad device id, and a closure type of 1
 * without an end time. buildCall copies the builder into a CreateTrip body, adding optional parts
 * only when they are present. requestCreate enqueues that call and turns the HTTP status into a
 * success or a named InTouchError, building a fresh body and call each time.
 */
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
        // deviceId, closureType and forceClose are always copied. The optional parts below are
        // added only when present, so anything left out keeps whatever CreateTrip starts with.
        CreateTrip createTrip = new CreateTrip();
        createTrip.setDeviceId(this.builder.deviceId);
        // A null or empty name is left out of the body.
        if (!TextUtils.isEmpty(this.builder.tripName)) {
            createTrip.setTripName(this.builder.tripName);
        }
        createTrip.setClosureType(this.builder.closureType);
        createTrip.setForceClose(this.builder.forceClose);
        // Only closure type 1 sends scheduledEndTime, and for any other type a value set on the
        // builder is dropped. For example, type 1 with 5000 sends 5000, but type 0 with 5000 sends
        // no end time.
        if (this.builder.closureType == 1) {
            createTrip.setScheduledEndTime(this.builder.scheduledEndTime);
        }
        // An empty metadata map is treated like null and not sent.
        if (this.builder.metadata != null && this.builder.metadata.size() > 0) {
            createTrip.setMetadata(this.builder.metadata);
        }
        if (this.builder.destination != null) {
            createTrip.setDestination(this.builder.destination);
        }
        // Unlike metadata, an empty geofence list is still sent; only null is skipped.
        if (this.builder.geofences != null) {
            createTrip.setGeofences(this.builder.geofences);
        }
        return EvtetroApiClient.getApiServices(this.builder.context).createTrip(createTrip);
    }

    public void requestCreate(final ICreateTripListener listener) {
        buildCall().enqueue(new Callback<CreateTripRes>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<CreateTripRes> call, Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<CreateTripRes> call, Response<CreateTripRes> response) {
                // Every branch is guarded by this listener check, so with no listener the response
                // is dropped.
                if (listener != null) {
                    // Creation counts as a success on SUCCESS_201, not SUCCESS. A missing body
                    // gives a null trip id instead of an exception.
                    if (response.code() == InTouchError.SUCCESS_201.getCode()) {
                        listener.onSuccess(response.body() != null ?  response.body().getTripId() : null);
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
            }
        });
    }

    /**
     * Fields default to 0, false and null. build checks only the device id and the schedule.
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
            // A device id below 1, including the unset 0, is rejected.
            if (this.deviceId < 1) {
                throw new ServicesException("You should provide valid device id.");
            }
            // Closure type 1 needs an end time of 1 or more, so type 1 with end time 0 throws.
            // Other types skip this check.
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
