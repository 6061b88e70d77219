/*
 * Receives BLE scan results; BluetoothLEScanHelper wraps a single result in a one-element list.
 */
package com.evtetro.sdk.bleplugin;

import android.bluetooth.le.ScanResult;

import java.util.List;

public interface BleScanResultCallback {

    void onBleScanResult(List<ScanResult> results);
}
