/*
 * Shares one scan among all listeners. The first add starts it when Bluetooth is present, enabled
 * and allowed, and removing the last listener stops it. If the start fails, scanner stays null, so
 * the next add tries again. Single results and batches both reach every listener as a list.
 */
package com.evtetro.sdk.bleplugin;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.Logger;

/**
 * BLE scanning while at least one listener is registered; every result goes to all listeners.
 */
@SuppressLint("MissingPermission")
public class BluetoothLEScanHelper {

    private static BluetoothLEScanHelper instance;

    /**
     * A copy-on-write list, so deliver can iterate it without the lock while add and remove change
     * it.
     */
    private final List<BleScanResultCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Non-null exactly while a scan is running; add and remove both test it to decide whether to
     * start or stop.
     */
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            deliver(Collections.singletonList(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            deliver(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.logMessage("BLE scan failed: " + errorCode);
        }
    };

    public static synchronized BluetoothLEScanHelper getInstance() {
        if (instance == null) {
            instance = new BluetoothLEScanHelper();
        }
        return instance;
    }

    public synchronized void addBleScanResultListener(BleScanResultCallback listener) {
        listeners.add(listener);
        // If Bluetooth is off or absent, the listener is still kept, but nothing is scanned until
        // a later add finds Bluetooth enabled.
        if (scanner == null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            if (leScanner != null) {
                try {
                    leScanner.startScan(scanCallback);
                    scanner = leScanner;
                } catch (SecurityException e) {
                    Logger.logMessage("BLE scan not permitted");
                }
            }
        }
    }

    public synchronized void removeBleScanResultListener(BleScanResultCallback listener) {
        listeners.remove(listener);
        // Stops only once the last listener is gone; scanner is cleared even when stopScan throws,
        // so the next add starts a new scan.
        if (listeners.isEmpty() && scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            scanner = null;
        }
    }

    private void deliver(List<ScanResult> results) {
        for (BleScanResultCallback listener : listeners) {
            listener.onBleScanResult(results);
        }
    }
}
