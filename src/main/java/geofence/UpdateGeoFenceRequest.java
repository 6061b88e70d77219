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

    private UpdateGeoFenceBuilder builder;

    private UpdateGeoFenceRequest(UpdateGeoFenceBuilder builder) {
        this.builder = builder;
    }

    private Call<UpdateGeoFenceResponse> buildRequest() {
        Geometry geoJson = CreateGeoFenceRequest.toGeometry(builder.type, builder.points);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", builder.name);
        params.put("buffer", String.valueOf(builder.radius));
        params.put("geometry", new Gson().toJson(geoJson));
        return EvtetroApiClient.getApiServices(builder.context).updateGeoFence(builder.id, params);
    }

    public void updateGeoFence2(final IUpdateGeoFenceListener listener) {
        buildRequest().enqueue(new Callback<UpdateGeoFenceResponse>() {
            @Override
            public void onResponse(Call<UpdateGeoFenceResponse> call, Response<UpdateGeoFenceResponse> response) {
                if (listener == null) {
                    return;
                }
                InTouchError error = InTouchError.UNKNOWN_ISSUE;
                for (InTouchError known : new InTouchError[]{InTouchError.SUCCESS, InTouchError.DEVICE_NOT_FOUND,
                        InTouchError.ACCESS_DENIED, InTouchError.INVALID_REQUEST, InTouchError.LIMIT_EXCEEDED,
                        InTouchError.SERVER_ERROR, InTouchError.SERVER_MAINTENANCE_BREAK}) {
                    if (response.code() == known.getCode()) {
                        error = known;
                    }
                }
                if (error == InTouchError.SUCCESS) {
                    listener.onSuccess(response.body());
                } else {
                    listener.onError(error.toString(), "" + error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateGeoFenceResponse> call, Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    if (listener != null) {
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, t.getMessage());
                    }
                }
            }
        });
    }

    static class UpdateGeoFenceBuilder extends RequestBuilderBase {
        private long id;
        private String name;
        private CreateGeoFenceRequest.GeometryType type;
        private List points;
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
            if (id < 1) {
                throw new ServicesException("You should provide valid geofence id.");
            }
            new CreateGeoFenceRequest.CreateGeoFenceBuilder(context).setName(name).setType(type).setPoints(points).build();
            return new UpdateGeoFenceRequest(this);
        }
    }
}
