package geofence;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.IUpdateGeoFenceListener;
import com.evtetro.sdk.intouch.common.Geometry;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;
import com.evtetro.sdk.intouch.geofence.vo.UpdateGeoFenceResponse;

import app.net.EvtetroApiClient;

import java.util.ArrayList;
import java.util.Arrays;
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
        Geometry geoJson;
        if (builder.type == CreateGeoFenceRequest.GeometryType.POLYGON) {
            List<List<Double>> ring = new ArrayList<>();
            for (Object point : builder.points) {
                ring.add(Arrays.asList(((GeoFencePoint) point).getLongitude(), ((GeoFencePoint) point).getLatitude()));
            }
            List<List<List<Double>>> polygon = new ArrayList<>();
            polygon.add(ring);
            geoJson = new Geometry("Polygon", polygon);
        } else {
            GeoFencePoint point = (GeoFencePoint) builder.points.get(0);
            geoJson = new Geometry("Point", Arrays.asList(point.getLongitude(), point.getLatitude()));
        }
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
         * The same checks as a create, and a geofence id of at least 1.
         */
        public UpdateGeoFenceRequest build() {
            if (id < 1) {
                throw new ServicesException("You should provide valid geofence id.");
            }
            if (type == CreateGeoFenceRequest.GeometryType.POLYGON) {
                if (points == null || points.size() < 3) {
                    throw new ServicesException("Invalid Geojson, you should provide minimum 3 geofence points to create polygon.");
                }
            } else if (points == null || points.size() < 1) {
                throw new ServicesException("You should provide geofence point.");
            }
            if (TextUtils.isEmpty(name)) {
                throw new ServicesException("You should provide geofence name.");
            }
            return new UpdateGeoFenceRequest(this);
        }
    }
}
