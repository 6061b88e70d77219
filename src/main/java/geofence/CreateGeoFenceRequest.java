/*
 * Sends a geofence-creation request. The builder gathers name, geometry type, points and radius,
 * and build() validates them synchronously. createGeoFence then turns the points into a
 * GeoJSON-style Geometry, serialises it with Gson and enqueues an asynchronous API call. The
 * response status is mapped to the listener's onSuccess or onError, and canceled calls report
 * nothing. The builder is the request's only state and is read, not changed, once the request
 * exists.
 */
package geofence;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtetro.sdk.intouch.RequestBase;
import com.evtetro.sdk.intouch.RequestBuilderBase;
import com.evtetro.sdk.intouch.auth.InTouchError;
import com.evtetro.sdk.intouch.callbacks.ICreateGeoFenceListener;
import com.evtetro.sdk.intouch.exception.ServicesException;
import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;
import com.evtetro.sdk.intouch.common.Geometry;
import com.evtetro.sdk.intouch.geofence.vo.creategeofence.CreateGeoFenceResponse;

import app.net.EvtetroApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateGeoFenceRequest extends RequestBase {

    /**
     * Held by reference, so setter calls made on the builder after build() but before
     * createGeoFence are seen by the request.
     */
    private CreateGeoFenceBuilder builder;
    private Call buildRequest() {
        Call<CreateGeoFenceResponse> call = null;
        // With no points the method returns null. build() rejects an empty or null list for every
        // type, so a request made through build() reaches the API call.
        if (builder.points != null && builder.points.size() > 0) {
            Geometry geoJson = toGeometry(builder.type, builder.points);
            // The radius is sent for every type, including POINT, where it stays at the builder
            // default of 50.0 unless set. The geometry travels as a JSON string.
            call = EvtetroApiClient.getApiServices(builder.context).createGeoFence(builder.name, builder.radius, new Gson().toJson(geoJson));
        }
        return call;
    }

    /**
     * The geometry sent for a geofence; an update writes it the same way.
     */
    static Geometry toGeometry(GeometryType type, List points) {
        // coordinates are written longitude first, then latitude
        if (type == GeometryType.POLYGON) {
            // A polygon becomes one ring: a list of [lon, lat] pairs wrapped in an outer list. For
            // example, three points give [[[lon1,lat1],[lon2,lat2],[lon3,lat3]]]. No closing point
            // is added.
            List<List<Double>> pointsList = new ArrayList<>();
            List<List<List<Double>>> polygon = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                List<Double> point = new ArrayList<>();
                point.add(((GeoFencePoint) points.get(i)).getLongitude());
                point.add(((GeoFencePoint) points.get(i)).getLatitude());
                pointsList.add(point);
            }
            // Index 0 on an empty list acts as a plain add, so the ring is the first and only
            // element.
            polygon.add(0, pointsList);
            return new Geometry(geometryType(type), polygon);
        } else {
            // POINT, CIRCLE and a null type all take only the first point, as a single pair. For
            // example, latitude 52.5 and longitude 13.4 give [13.4, 52.5]. Any further points are
            // ignored.
            List<Double> point = new ArrayList<>();
            point.add(((GeoFencePoint) points.get(0)).getLongitude());
            point.add(((GeoFencePoint) points.get(0)).getLatitude());
            return new Geometry(geometryType(type), point);
        }
    }

    /**
     * Only POLYGON maps to "Polygon"; POINT and CIRCLE are both sent as "Point". A CIRCLE request
     * differs from a POINT one only in the radius value it carries.
     */
    private static String geometryType(GeometryType type) {
        return type == GeometryType.POLYGON ? "Polygon" : "Point";
    }

    /**
     * The type chooses both the point-count rule in build() and the shape that toGeometry writes.
     */
    enum GeometryType {
        POINT,
        CIRCLE,
        POLYGON
    }

    private CreateGeoFenceRequest(CreateGeoFenceBuilder builder) {
        this.builder = builder;
    }

    /**
     * buildRequest runs on the caller's thread, and the result arrives later through the Retrofit
     * Callback. Each call builds and enqueues a new network call, so calling this twice sends two
     * create requests.
     */
    public void createGeoFence(final ICreateGeoFenceListener listener) {
        buildRequest().enqueue(new Callback<CreateGeoFenceResponse>() {
            @Override
            public void onResponse(Call<CreateGeoFenceResponse> call, Response<CreateGeoFenceResponse> response) {
                // A null listener is allowed: the request still runs and its result is dropped.
                if (listener != null) {
                    // Only SUCCESS_201 counts as success. Other statuses are matched against the
                    // listed errors in order, and onError gets the error's name, its code as a
                    // string and its message. A status that matches none of them is reported as
                    // UNKNOWN_ISSUE with that error's own code.
                    if (response.code() == InTouchError.SUCCESS_201.getCode()) {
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
                        listener.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateGeoFenceResponse> call, Throwable t) {
                // A canceled call is silent. Other transport failures, such as no network, reach
                // onError with a null code and the throwable's message.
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
     * Setters return the builder for chaining. A type left null is handled like POINT by both
     * build() and toGeometry.
     */
    static class CreateGeoFenceBuilder extends RequestBuilderBase {
        private String name;
        private GeometryType type;
        /**
         * Raw list; toGeometry casts each element to GeoFencePoint, so any other element type
         * fails with ClassCastException when the request is built.
         */
        private List points;
        /**
         * Used when setRadius is never called, as in the manager's POINT overloads.
         */
        private double radius = 50.0;
        /**
         * Read by buildRequest to obtain the API services.
         */
        Context context;

        CreateGeoFenceBuilder(Context context) {
            this.context = context;
        }

        CreateGeoFenceBuilder setRadius(double radius) {
            this.radius = radius;
            return this;
        }

        CreateGeoFenceBuilder setName(String name) {
            this.name = name;
            return this;
        }

        CreateGeoFenceBuilder setPoints(List points) {
            this.points = points;
            return this;
        }

        CreateGeoFenceBuilder setType(GeometryType type) {
            this.type = type;
            return this;
        }

        /**
         * Validates before the request exists: a polygon needs at least 3 points, any other type
         * needs at least 1, and the name must be non-empty. Violations throw ServicesException
         * synchronously.
         */
        public CreateGeoFenceRequest build() {
            // For example, a polygon with 2 points throws here, while a point type with 5 points
            // passes and only its first point is sent.
            if (type == GeometryType.POLYGON) {
                if (points == null || points.size() < 3) {
                    throw new ServicesException("Invalid Geojson, you should provide minimum 3 geofence points to create polygon.");
                }
            } else {
                if (points == null || points.size() < 1) {
                    throw new ServicesException("You should provide geofence point.");
                }
            }
            // The name is checked after the points, so missing points are reported first when both
            // are wrong.
            if (TextUtils.isEmpty(name)) {
                throw new ServicesException("You should provide geofence name.");
            }
            return new CreateGeoFenceRequest(this);
        }
    }
}
