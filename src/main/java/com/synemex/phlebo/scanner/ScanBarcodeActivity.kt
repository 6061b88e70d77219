package com.synemex.phlebo.scanner

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Scans one barcode with the camera and returns its text as the extra "barcode"; a cancelled scan
 * returns nothing.
 */
class ScanBarcodeActivity : AppCompatActivity() {
    /**
     * Registered as a property, so it exists before the activity is started, as registration
     * requires.
     */
    private val scan = registerForActivityResult(ScanContract()) { result ->
        if (result.contents != null) {
            setResult(RESULT_OK, Intent().putExtra("barcode", result.contents))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so a rotation during the scan does not start a second scan. The
        // registered callback still gets the result.
        if (savedInstanceState == null) {
            scan.launch(ScanOptions().setBeepEnabled(false).setOrientationLocked(false))
        }
    }
}
