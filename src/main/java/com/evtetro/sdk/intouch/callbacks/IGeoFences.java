/*
 * Declares the geofence operations: fetch by id, create or update a fence as a polygon or a centre
 * point with an optional radius, delete by ids, and query activity over a time range. Each
 * operation reports through a listener callback.
 */
package com.evtetro.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.evtetro.sdk.intouch.geofence.vo.GeoFencePoint;

import java.util.List;

@Keep
public interface IGeoFences {

    /**
     * ignoreGeometry leaves the geometry out of each fence returned.
     */
    void getGeoFences(Long[] ids, boolean ignoreGeometry, IGetGeoFenceListener callback);

    /**
     * The polygon is given as an ordered list of points.
     */
    void createGeoFence(String fenceName, List<GeoFencePoint> polyFence,
                               ICreateGeoFenceListener callback);



    /**
     * Takes a centre point with no radius argument.
     */
    void createGeoFence(String fenceName, GeoFencePoint centerPoint,
                         ICreateGeoFenceListener callback);

    void createGeoFence(String fenceName, GeoFencePoint centerPoint, double radius,
                         ICreateGeoFenceListener callback);



    /**
     * fenceId picks the fence whose name and polygon are replaced.
     */
    void updateGeoFence(long fenceId, String fenceName, List<GeoFencePoint> polyFence,
                              IUpdateGeoFenceListener callback);

    void updateGeoFence(long fenceId, String fenceName, GeoFencePoint centerPoint,
                         IUpdateGeoFenceListener callback);

    void updateGeoFence(long fenceId,String fenceName, GeoFencePoint centerPoint, double radius,
                         IUpdateGeoFenceListener callback);


    /**
     * Succeeds with no value, so it uses IResultListener.
     */
    void deleteGeoFence(Long[] ids, IResultListener callback);




    void getGeoFenceActivity(Long[] geoFenceIds, long startTime, long endTime, IGeoFenceActivityListener callback);

    /**
     * Adds deviceIds to limit the activity to those devices.
     */
    void getGeoFenceActivity(Long[] geoFenceIds, Long[] deviceIds, long startTime, long endTime,
                              IGeoFenceActivityListener callback);

}
