/*
 * Passes every batch of BLE scan results to setBleContent on the tracking manager created for the
 * application context.
 */
package recorder;

import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.evtetro.sdk.bleplugin.BleScanResultCallback;

import java.util.List;

import app.tracking.TrackingManager;

/**
 * Keeps the latest BLE scan results as the tracker's BLE content (ISdkManager.getBleContent).
 */
public class BleScanResultHandler implements BleScanResultCallback {

    private final Context context;

    public BleScanResultHandler(Context context) {
        // The application context is kept so the handler does not hold on to an Activity or
        // Service context beyond its life.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onBleScanResult(List<ScanResult> results) {
        TrackingManager.create(context).setBleContent(results);
    }
}
