/*
 * Supplies the concrete services behind ApiFactory by forwarding each method to a class in the app
 * or geofence packages, passing the Context along unchanged. FactoryHolder reaches this factory
 * through getInstance.
 */
package com.evtetro.sdk.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.callbacks.IAlarms;
import com.evtetro.sdk.intouch.callbacks.IGeoFences;
import com.evtetro.sdk.intouch.callbacks.IInTouchApi;
import com.evtetro.sdk.intouch.callbacks.IInTouchManager;
import com.evtetro.sdk.intouch.callbacks.ITripsApi;

import app.alarms.AlarmsApiImpl;
import app.intouch.InTouchApiFactory;
import app.intouch.trips.TripsApiImpl;
import geofence.GeoFenceManager;

/**
 * Concrete factory; InTouchManager, GeoFences and alarms come from getInstance calls, while the
 * InTouch API and trips come from create calls.
 */
class ApiFactoryImpl extends ApiFactory{

    private static ApiFactoryImpl instance;

    /**
     * Creates the factory on the first call and returns that same object on every later call.
     */
    public static ApiFactoryImpl getInstance() {
        if (instance == null){
            instance = new ApiFactoryImpl();
        }
        return instance;
    }

    /**
     * Each method returns whatever its target class gives for the Context; whether repeated calls
     * share one object is decided by that class.
     */
    @Override
    IAlarms createAlarms(Context context) {
        return AlarmsApiImpl.getInstance(context);
    }

    @Override
    IInTouchApi createInTouchApi(Context context) {
        return InTouchApiFactory.create(context);
    }

    @Override
    IInTouchManager createInTouchManager(Context context) {
        return InTouchManagerImpl.getInstance(context);
    }

    @Override
    IGeoFences createGeoFences(Context context) {
        return GeoFenceManager.getInstance(context);
    }

    @Override
    ITripsApi createTripsApi(Context context) {
        return TripsApiImpl.create(context);
    }
}
