/*
 * Keeps a single static GnssStatus callback that stores how many satellites were used in the
 * latest fix. The count lives in a volatile field, so getSatelliteCount can read it from any
 * thread. The count stays 0 until registerCallback is called and a first status arrives, and
 * unregisterCallback sets it back to 0.
 */
package platform;

import android.annotation.SuppressLint;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Counts the satellites used in the latest GNSS fix.
 */
@RequiresApi(Build.VERSION_CODES.N)
public abstract class GnssCallbackHelper {

    private static volatile int satellites;

    private static final GnssStatus.Callback callback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            int used = 0;
            for (int i = 0; i < status.getSatelliteCount(); i++) {
                if (status.usedInFix(i)) {
                    used++;
                }
            }
            // Each status report overwrites the previous count rather than adding to it; for
            // example, 12 satellites listed with 7 used in the fix store 7.
            satellites = used;
        }
    };

    @SuppressLint("MissingPermission")
    public static void registerCallback(LocationManager locationManager) {
        locationManager.registerGnssStatusCallback(callback);
    }

    public static void unregisterCallback(LocationManager locationManager) {
        locationManager.unregisterGnssStatusCallback(callback);
        satellites = 0;
    }

    public static int getSatelliteCount() {
        return satellites;
    }
}
