/*
 * Declares the factory contract that turns an Android Context into each SDK service interface:
 * alarms, the InTouch API, the manager, geofences and trips. ApiFactoryImpl supplies the concrete
 * objects.
 */
package com.evtetro.sdk.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.callbacks.IAlarms;
import com.evtetro.sdk.intouch.callbacks.IGeoFences;
import com.evtetro.sdk.intouch.callbacks.IInTouchApi;
import com.evtetro.sdk.intouch.callbacks.IInTouchManager;
import com.evtetro.sdk.intouch.callbacks.ITripsApi;

abstract class ApiFactory {

    abstract IAlarms createAlarms(Context context);

    abstract IInTouchApi createInTouchApi(Context context);

    abstract IInTouchManager createInTouchManager(Context context);

    abstract IGeoFences createGeoFences(Context context);

    abstract ITripsApi createTripsApi(Context context);

}
