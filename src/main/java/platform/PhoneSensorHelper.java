package platform;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.evtetro.sdk.tracking.permission.LocationPermissionActivity;

import app.device.SignalMonitor;

/**
 * API 31+ phone-state start: listens to the call state and signal when READ_PHONE_STATE is held,
 * otherwise asks for it through LocationPermissionActivity (request code REQUEST_PHONE_STATE), which
 * starts listening once it is granted.
 */
public abstract class PhoneSensorHelper {

    /**
     * Either starts listening now or leaves that to the permission activity. The caller gets no
     * result either way.
     */
    public static void ensureActivityPermission(Service service) {
        if (ContextCompat.checkSelfPermission(service, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            // Returns right after, so no permission screen opens when the permission is already
            // held.
            SignalMonitor.startListening(service);
            return;
        }
        // A service cannot ask for a permission itself; NEW_TASK because it is not an Activity.
        Intent intent = new Intent(service, LocationPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marks this start as a permission request. REQUEST_PHONE_STATE tells the activity which
        // permission to ask for and that listening starts once it is granted.
        intent.putExtra(LocationPermissionActivity.EXTRA_PERMISSION_REQUEST, true);
        intent.putExtra(LocationPermissionActivity.EXTRA_REQUEST_CODE, LocationPermissionActivity.REQUEST_PHONE_STATE);
        service.startActivity(intent);
    }
}
