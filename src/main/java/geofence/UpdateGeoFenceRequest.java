/*
 * Sends a geofence update as an asynchronous Retrofit call and reports its outcome to a listener.
 * The nested builder collects the id, name, geometry type, points and radius, checks them in build
 * and hands itself to the private constructor. updateGeoFence then has buildRequest turn those
 * values into a form map and enqueues the call. The response's HTTP code is compared with the
 * InTouchError codes: success passes the body on, each other known code becomes an onError with
 * that error's name, code and message, and anything else becomes UNKNOWN_ISSUE.
 */
package geofence;

import android.content.Context;

import com.google.gson.Gson;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IUpdateGeoFenceListener;
import com.evtetro.sdk.intouch.common.Geometry;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.geofence.vo.UpdateGeoFenceResponse;

import app.net.EvtetroApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces the name, radius and geometry of a geofence; the fields are those of a create, the
 * geometry written the same way (longitude first).
 */
class UpdateGeoFenceRequest extends RequestBase {

    /**
     * Holds the request's values; read only by buildRequest.
     */
    private UpdateGeoFenceBuilder builder;

    private UpdateGeoFenceRequest(UpdateGeoFenceBuilder builder) {
        this.builder = builder;
    }

    private Call<UpdateGeoFenceResponse> buildRequest() {
        Geometry geoJson = CreateGeoFenceRequest.toGeometry(builder.type, builder.points);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", builder.name);
        // The radius travels as text, e.g. the default 50.0 becomes "50.0".
        params.put("buffer", String.valueOf(builder.radius));
        // The geometry is sent as one Gson-serialized JSON string among the string-valued form
        // parameters.
        params.put("geometry", new Gson().toJson(geoJson));
        // The id is passed apart from the parameter map, to the service method itself.
        return EvtetroApiClient.getApiServices(builder.context).updateGeoFence(builder.id, params);
    }

    public void updateGeoFence(final IUpdateGeoFenceListener listener) {
        buildRequest().enqueue(new Callback<UpdateGeoFenceResponse>() {
            @Override
            public void onResponse(Call<UpdateGeoFenceResponse> call, Response<UpdateGeoFenceResponse> response) {
                // A null listener still lets the request run; only its result is dropped.
                if (listener == null) {
                    return;
                }
                // Codes are compared for exact equality, so each branch fires only for its one
                // code.
                if (response.code() == InTouchError.SUCCESS.getCode()) {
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
                } else {
                    // Any code that no branch above matches ends here.
                    listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateGeoFenceResponse> call, Throwable t) {
                // A cancelled call reports nothing; other failures are printed and reported with a
                // null code and the throwable's message.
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
     * Setters return the builder for chaining, and build is what creates the request.
     */
    static class UpdateGeoFenceBuilder extends RequestBuilderBase {
        private long id;
        private String name;
        private CreateGeoFenceRequest.GeometryType type;
        private List points;
        /**
         * 50.0 is used when setRadius is never called; no range check is applied to it here.
         */
        private double radius = 50.0;
        Context context;

        UpdateGeoFenceBuilder(Context context) {
            this.context = context;
        }

        UpdateGeoFenceBuilder setId(long id) {
            this.id = id;
            return this;
        }

        UpdateGeoFenceBuilder setName(String name) {
            this.name = name;
            return this;
        }

        UpdateGeoFenceBuilder setType(CreateGeoFenceRequest.GeometryType type) {
            this.type = type;
            return this;
        }

        UpdateGeoFenceBuilder setRadius(double radius) {
            this.radius = radius;
            return this;
        }

        UpdateGeoFenceBuilder setPoints(List points) {
            this.points = points;
            return this;
        }

        /**
         * The checks of a create, made by a create builder, and a geofence id of at least 1.
         */
        public UpdateGeoFenceRequest build() {
            // id starts at 0, so a missing setId fails here, as does any negative id.
            if (id < 1) {
                throw new ServicesException("You should provide valid geofence id.");
            }
            // A throwaway create builder runs the create checks on name, type and points and is
            // then discarded; any ServicesException it throws escapes before this request is made.
            // The radius is not passed to it.
            new CreateGeoFenceRequest.CreateGeoFenceBuilder(context).setName(name).setType(type).setPoints(points).build();
            return new UpdateGeoFenceRequest(this);
        }
    }
}
