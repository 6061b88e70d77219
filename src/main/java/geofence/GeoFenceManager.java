/*
 * Public entry point for the geofence calls. Each method fills the matching request builder with
 * the stored context and calls build(), which may throw ServicesException on bad input before
 * anything is sent. It then starts the asynchronous request with the caller's listener. Single
 * points are wrapped in a one-element list, so circle, point and polygon shapes all pass through
 * the same builder path. One instance is shared through getInstance.
 */
package geofence;

import android.content.Context;

import com.evtetro.sdk.intouch.callbacks.ICreateGeoFenceListener;
import com.evtetro.sdk.intouch.callbacks.IGeoFenceActivityListener;
import com.evtetro.sdk.intouch.callbacks.IGeoFences;
import com.evtetro.sdk.intouch.callbacks.IGetGeoFenceListener;
import com.evtetro.sdk.intouch.callbacks.IResultListener;
import com.evtetro.sdk.intouch.callbacks.IUpdateGeoFenceListener;
import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceManager implements IGeoFences {
    private Context context;
    /**
     * Created lazily by getInstance and kept for the life of the class.
     */
    private static GeoFenceManager instance;

    private GeoFenceManager(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept for every later call; contexts passed afterwards are
     * ignored.
     */
    public static IGeoFences getInstance(Context context) {
        if (instance == null) {
            instance = new GeoFenceManager(context);
        }
        return instance;
    }

    @Override
    public void getGeoFenceActivity(Long[] geofenceIds, Long[] deviceIds, long startTime, long endTime, IGeoFenceActivityListener listener) {
        // The helper takes deviceIds first, so the two arrays change places here.
        requestGeoFenceActivity(deviceIds, geofenceIds, startTime, endTime, listener);
    }

    @Override
    public void createGeoFence(String name, GeoFencePoint point, double radius, ICreateGeoFenceListener listener) {
        // A null point leaves points null, and build() then throws before any request is made.
        List points = null;
        if (point != null) {
            points = new ArrayList();
            points.add(point);
        }
        // CIRCLE passes the caller's radius through. build() runs its checks before createGeoFence
        // sends anything.
        new CreateGeoFenceRequest.CreateGeoFenceBuilder(context).setType(CreateGeoFenceRequest.GeometryType.CIRCLE)
                .setName(name)
                .setRadius(radius)
                .setPoints(points).build().createGeoFence(listener);
    }

    @Override
    public void createGeoFence(String name, GeoFencePoint point, ICreateGeoFenceListener listener) {
        List points = null;
        if (point != null) {
            points = new ArrayList();
            points.add(point);
        }
        // No radius is set here, so the builder default of 50.0 is sent with the POINT.
        new CreateGeoFenceRequest.CreateGeoFenceBuilder(context).setType(CreateGeoFenceRequest.GeometryType.POINT)
                .setName(name)
                .setPoints(points)
                .build().createGeoFence(listener);

    }

    @Override
    public void createGeoFence(String name, List points, ICreateGeoFenceListener listener) {
        // The list goes to the builder as given, and build() requires at least 3 points. Each
        // element must be a GeoFencePoint, since toGeometry casts every one.
        new CreateGeoFenceRequest.CreateGeoFenceBuilder(context).setType(CreateGeoFenceRequest.GeometryType.POLYGON)
                .setName(name)
                .setPoints(points)
                .build().createGeoFence(listener);
    }

    @Override
    public void updateGeoFence(long id, String name, GeoFencePoint point, double radius, IUpdateGeoFenceListener listener) {
        // Same wrapping as the create overloads: a null point leaves the list null.
        List points = null;
        if (point != null) {
            points = new ArrayList();
            points.add(point);
        }
        // The id selects the geofence to change, and the shape reuses
        // CreateGeoFenceRequest.GeometryType.
        new UpdateGeoFenceRequest.UpdateGeoFenceBuilder(context).setId(id)
                .setType(CreateGeoFenceRequest.GeometryType.CIRCLE)
                .setName(name).setRadius(radius)
                .setPoints(points).build().updateGeoFence(listener);
    }

    @Override
    public void updateGeoFence(long id, String name, GeoFencePoint point, IUpdateGeoFenceListener listener) {
        List points = null;
        if (point != null) {
            points = new ArrayList();
            points.add(point);
        }
        new UpdateGeoFenceRequest.UpdateGeoFenceBuilder(context).setId(id)
                .setType(CreateGeoFenceRequest.GeometryType.POINT)
                .setName(name)
                .setPoints(points).build().updateGeoFence(listener);
    }

    @Override
    public void updateGeoFence(long id, String name, List points, IUpdateGeoFenceListener listener) {
        new UpdateGeoFenceRequest.UpdateGeoFenceBuilder(context).setId(id)
                .setType(CreateGeoFenceRequest.GeometryType.POLYGON)
                .setName(name)
                .setPoints(points)
                .build().updateGeoFence(listener);
    }


    @Override
    public void getGeoFences(Long[] id, boolean ignoreGeometry, IGetGeoFenceListener listener) {
        // A null or empty id array is passed on as is; GetGeoFencesRequest then adds no id filter.
        new GetGeoFencesRequest.GetGeoFencesBuilder(context).setIds(id).setIgnoreGeometry(ignoreGeometry)
                .build().getGeoFences(listener);
    }

    @Override
    public void deleteGeoFence(Long[] id, IResultListener listener) {
        // build() throws synchronously on a null or empty id array, before any request is made.
        new DeleteGeoFenceRequest.DeleteGeoFenceBuilder(context).setIds(id).build().deleteGeoFence(listener);
    }

    @Override
    public void getGeoFenceActivity(Long[] geofenceIds, long startTime, long endTime, IGeoFenceActivityListener listener) {
        // This overload sends no device filter; null deviceIds is omitted from the query.
        requestGeoFenceActivity(null, geofenceIds, startTime, endTime, listener);
    }

    /**
     * Both activity overloads go through here, so the builder's time and deviceIds checks apply to
     * each.
     */
    private void requestGeoFenceActivity(Long[] deviceIds, Long[] geofenceIds, long startTime, long endTime, IGeoFenceActivityListener listener) {
        new GeoFenceActivityRequest.GeoFenceActivityBuilder(context).setDeviceIds(deviceIds).setGeofenceIds(geofenceIds)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .build().getGeoFenceActivity(listener);
    }
}
