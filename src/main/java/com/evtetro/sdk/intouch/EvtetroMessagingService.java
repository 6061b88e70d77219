/*
 * Receives Firebase push messages and, for one push type, starts location tracking when the beacon
 * is enabled in config but tracking is not running. Data payloads are logged, wrapped as JSON and
 * handed to handlePushData, which expects the actual content as JSON text under the "data" key.
 */
package com.evtetro.sdk.intouch;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.ConfigStore;
import app.tracking.TrackingManager;
import app.device.Logger;

public class EvtetroMessagingService  extends FirebaseMessagingService {
    private static final String TAG = "EvtetroMessagingService";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a data map skips parsing and is only logged below.
        if (remoteMessage.getData().size() > 0) {
            Logger.logMessage("Data Payload: " + remoteMessage.getData().toString());
            Logger.logMessage("Data Payload: " + remoteMessage.getData().get("msg"));
            try {
                JSONObject json = new JSONObject(remoteMessage.getData());
                handlePushData(json);
            } catch (Exception e) {
                Logger.logMessage("Exception: " + e.getMessage());
            }
        }

        Logger.logMessage( remoteMessage.toString()+"----"+remoteMessage.getData());
    }

    private void handlePushData(JSONObject json) {
        Logger.logMessage(TAG + " Push Json: " + json.toString());
        try {
            // Missing or malformed data, type, title or message makes the JSON getters throw, so
            // nothing is started.
            JSONObject dataObj = new JSONObject(json.getString("data"));
            int type = dataObj.getInt("type");
            String title = dataObj.getString("title");
            String message = dataObj.getString("message");

            // Only type 0 acts; it starts tracking just when ConfigStore reports the beacon
            // enabled and TrackingManager is not already running.
            if (type == 0){
                if (ConfigStore.getInstance().isBeaconEnabled(getApplicationContext())){
                    if (!TrackingManager.create(getApplicationContext()).isRunning())
                        TrackingManager.create(getApplicationContext()).startTracking();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
