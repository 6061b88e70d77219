/*
 * Tracks cellular signal level and call state in two public static fields that telephony events
 * keep current. startListening registers a TelephonyCallback on API 31 and above, only if
 * READ_PHONE_STATE is granted, or a PhoneStateListener on older versions; both route signal
 * changes through updateSignal and store call state directly. Each listener object is created once
 * and kept in a static field so stopListening can unregister the same instance.
 * getNetworkGeneration works independently, mapping the current network type to "2G" through "5G"
 * or "Unknown".
 */
package app.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import app.core.AppExecutors;

public abstract class SignalMonitor {

    private static PhoneStateListener phoneListener;
    private static TelephonyCallback telephonyCallback;

    /**
     * signalLevel uses the CellSignalStrength scale, 0 (none or unknown) to 4 (great); callState
     * holds TelephonyManager call state values and starts at 0.
     */
    public static int signalLevel=0, callState;

    private static void updateSignal(SignalStrength signalStrength) {
        try {

            // getLevel() covers every network type from API 23; below it only GSM has a mapping.
            if (signalStrength == null || (!signalStrength.isGsm() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                // Both a null reading and a non-GSM reading before API 23 report level 0.
                signalLevel = 0;
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                signalLevel = signalStrength.getLevel();
            } else {
                signalLevel = mapGsmLevel(signalStrength.getGsmSignalStrength());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading also resets the level to 0, not to the last known value.
            signalLevel = 0;
        }
    }


    private static int mapGsmLevel(int gsmAsu) {
        // An ASU of 99 means unknown. Example: ASU 10 fails the 12 test, passes the 8 test and
        // maps to GOOD; ASU 3 falls through to POOR.
        if (gsmAsu <= 2 || gsmAsu == 99) return CellSignalStrength.SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
        if (gsmAsu >= 12) return CellSignalStrength.SIGNAL_STRENGTH_GREAT;
        if (gsmAsu >= 8) return CellSignalStrength.SIGNAL_STRENGTH_GOOD;
        if (gsmAsu >= 5) return CellSignalStrength.SIGNAL_STRENGTH_MODERATE;
        return CellSignalStrength.SIGNAL_STRENGTH_POOR;
    }

    public static void startListening(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Without the permission nothing is registered and the static fields keep whatever
                // values they last had.
                return;
            }
            if (telephonyCallback == null) {
                telephonyCallback = new TelephonyCallbackListener();
            }
            // Callbacks are delivered on the main executor from AppExecutors, so the static fields
            // are updated on that thread.
            telephonyManager.registerTelephonyCallback(
                    AppExecutors.getInstance().getMainExecutor(),
                    telephonyCallback);
        } else {
            // Created lazily and reused, so start and stop always refer to the same listener
            // object.
            if (phoneListener == null) {
                phoneListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        super.onCallStateChanged(state, incomingNumber);
                        callState = state;
                    }

                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                        super.onSignalStrengthsChanged(signalStrength);
                        updateSignal(signalStrength);
                    }
                };
            }

            // a later listen() call replaces the earlier event mask, so both events go in one call
            telephonyManager.listen(phoneListener,
                    PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public static void stopListening(Context context) {
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (telephonyCallback != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                }
            } else {
                if (phoneListener != null) {
                    // LISTEN_NONE clears every event for this listener, signal strength and call
                    // state alike.
                    telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static String getNetworkGeneration(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return "Unknown";

        int networkType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above getDataNetworkType needs READ_PHONE_STATE, so without it the
            // method answers "Unknown" instead of calling it.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return "Unknown";
            }
            networkType = telephonyManager.getDataNetworkType();
        } else {
            networkType = telephonyManager.getNetworkType();
        }

        switch (networkType) {
            // 2G
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";

            // 3G
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";

            // 4G
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, cellular service carried over Wi-Fi, is counted as 4G here.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";

            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";

            default:
                // Covers NETWORK_TYPE_UNKNOWN and any type not listed above.
                return "Unknown";
        }
    }

    /**
     * Telephony callback – created independently from PhoneStateListener
     */
    private static class TelephonyCallbackListener
            extends TelephonyCallback
            implements TelephonyCallback.CallStateListener,
            TelephonyCallback.SignalStrengthsListener {

        @Override
        public void onCallStateChanged(int state) {
            // Same value the older listener stores, so callState means the same on every API
            // level.
            callState = state;
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            updateSignal(signalStrength);
        }
    }
}
