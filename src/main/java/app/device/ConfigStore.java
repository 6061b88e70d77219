/*
 * Stores SDK settings in one private SharedPreferences file: a beacon Config,
 * NotificationConfigData and DeviceResponse saved as Gson JSON strings, plus client key and secret
 * strings and a beacon-enabled flag. Every read and write goes through getPreferences, which
 * caches the first SharedPreferences it obtains, so the Context argument matters only on that
 * first call. Readers return null, or for the beacon config a freshly built default, when a key is
 * missing or its JSON fails to parse. Each save method given null wipes the whole file instead of
 * storing anything.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evtetro.sdk.tracking.core.model.NotificationConfigData;
import com.evtetro.sdk.tracking.core.model.createdevice.DeviceResponse;

import com.evtetro.sdk.tracking.Config;

public class ConfigStore {
	private final String beaconConfigKey = "key_beacon_config_data";
	private final String notificationConfigKey = "key_notification_config_data";
	private final String clientKeyDataKey = "key_client_Key_data";
	private final String clientSecretDataKey = "key_client_SECRET_data";
	private final String initializationDataKey = "key_initialization_data";

	private static ConfigStore instance;
	private SharedPreferences prefs;

	public ConfigStore() {

	}

	public static ConfigStore getInstance() {
		if (instance == null) {
			instance = new ConfigStore();
		}
		return instance;
	}

	public void clear(Context context) {
		SharedPreferences preferences = getPreferences(context);
		// Removes every key, including the client key and secret and the beacon_enabled flag;
		// apply makes the disk write asynchronous.
		preferences.edit().clear().apply();
	}

	public Config getBeaconConfig(Context context) {
		Config beaconConfig = null;
		try {
			String value = getPreferences(context).getString(beaconConfigKey, null);
			if (value != null) {
				beaconConfig = new Gson().fromJson(value, Config.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When nothing is stored or parsing fails, a default Config is built and returned but not
		// saved, so the caller never gets null here.
		return beaconConfig != null ? beaconConfig : new Config.Builder(context).build();
	}

	public DeviceResponse getDeviceResponse(Context context) {
		DeviceResponse deviceResponse = null;
		try {
			String value = getPreferences(context).getString(initializationDataKey, null);
			if (value != null) {
				deviceResponse = new Gson().fromJson(value, DeviceResponse.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when nothing was saved, after clear, or when the stored JSON cannot be parsed.
		return deviceResponse;
	}

	public NotificationConfigData getNotificationConfig(Context context) {
		NotificationConfigData notificationConfigData = null;
		try {
			String value = getPreferences(context).getString(notificationConfigKey, null);
			if (value != null) {
				notificationConfigData = new Gson().fromJson(value, NotificationConfigData.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return notificationConfigData;
	}

	public SharedPreferences getPreferences(Context context) {
		if (prefs == null) {
			// The handle is cached for this instance, so later calls ignore their context
			// argument.
			prefs = context.getSharedPreferences("com.mmi.beacon.settings", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public boolean isBeaconEnabled(Context context) {
		return getPreferences(context).getBoolean("beacon_enabled", false);
	}

	public Boolean saveClientKey(Context context, String value) {
		if (value != null) {
			try {
				SharedPreferences preferences = getPreferences(context);
				// commit writes synchronously, but its boolean result is not checked, so true
				// below means only that no exception was thrown.
				preferences.edit().putString(clientKeyDataKey, value).commit();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		} else {
			// A null value clears the entire store, not just this key, and reports false.
			clear(context);
			return false;
		}
	}

	public Boolean saveClientSecret(Context context, String value) {
		if (value != null) {
			try {
				SharedPreferences preferences = getPreferences(context);
				preferences.edit().putString(clientSecretDataKey, value).commit();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		} else {
			clear(context);
			return false;
		}
	}

	public Boolean saveDeviceResponse(Context context, DeviceResponse deviceResponse) {
		if (deviceResponse != null) {
			try {
				SharedPreferences preferences = getPreferences(context);
				preferences.edit().putString(initializationDataKey, new Gson().toJson(deviceResponse, DeviceResponse.class)).commit();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

		} else {
			clear(context);
			return false;
		}

	}

	public Boolean saveNotificationConfig(Context context, NotificationConfigData notificationConfigData) {
		if (notificationConfigData != null) {
			try {
				SharedPreferences preferences = getPreferences(context);
				preferences.edit().putString(notificationConfigKey, new Gson().toJson(notificationConfigData, NotificationConfigData.class)).commit();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else {
			clear(context);
			return false;
		}
	}

	public Boolean saveBeaconConfig(Context context, Config config) {
		if (config != null) {
			try {
				SharedPreferences preferences = getPreferences(context);
				// Unlike the other saves this uses apply, so the value is visible in memory at
				// once while the disk write happens in the background.
				preferences.edit().putString(beaconConfigKey, new Gson().toJson(config, Config.class)).apply();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		} else {
			clear(context);
			return false;
		}
	}

	/**
	 * This flag is also reset to false by clear and by any save method given null.
	 */
	public void setBeaconEnabled(Context context, boolean beaconEnabled) {
		getPreferences(context).edit().putBoolean("beacon_enabled", beaconEnabled).apply();
	}


}
