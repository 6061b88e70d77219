package com.synemex.phlebo.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Takes one current GPS fix and returns it as the extras "latitude" and "longitude"; without a
 * fix it returns nothing.
 */
class GetCurrentLocationActivity : AppCompatActivity() {

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The web screen asks for location permission before it can start this screen.
        LocationManagerCompat.getCurrentLocation(
            locationManager, LocationManager.GPS_PROVIDER, null as androidx.core.os.CancellationSignal?,
            ContextCompat.getMainExecutor(this)
        ) { location ->
            if (location != null) {
                // Without a fix the result stays RESULT_CANCELED, the default, with no extras.
                setResult(
                    RESULT_OK,
                    Intent().putExtra("latitude", location.latitude).putExtra("longitude", location.longitude)
                )
            }
            // Finishes on either outcome. The main executor runs this callback on the UI thread.
            finish()
        }
    }
}
