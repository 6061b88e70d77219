package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

abstract public class NetworkUtils
{
	/**
	 * Get the NetworkInfo for the current active network. NetworkInfo
	 * has the details of the network, like the type
	 */
	private static NetworkInfo getActiveNetworkInfo(Context context)
	{
		try
		{
			// Get the connectivity manager
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (connectivityManager != null)
			{
				// get the active network info
				return connectivityManager.getActiveNetworkInfo();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Null covers no manager, no active network, and a thrown lookup alike.
		return null;
	}

	/**
	 * Returns the Wi-Fi signal level on a scale of five steps, or 0 when no
	 * connection info is available.
	 */
	public static int getWifiSignalLevel(Context context)
	{
		// Obtained from the application context so the manager is not tied to the caller's
		// context.
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

		if (wifiManager != null)
		{
			// get the wifi connection info
			WifiInfo wifiinfo = wifiManager.getConnectionInfo();

			if (wifiinfo != null)
			{
				// Maps RSSI onto levels 0 to 4. This is also 0 when the RSSI is very weak.
				return WifiManager.calculateSignalLevel(wifiinfo.getRssi(), 5);
			}
		}

		return 0;
	}

	/**
	 * Returns true if the device is connected to a network, false otherwise.
	 */
	public static boolean isNetworkConnected(Context context)
	{

			// No active network and a network that is not connected both give false.
			NetworkInfo networkInfo = getActiveNetworkInfo(context);

			if (networkInfo != null)
			{
				// whether the network is connected or not
				if (networkInfo.isConnected())
				{
					return true;
				}
			}

		return false;
	}

}
