/*
 * Static helpers that read device state (location mode, airplane mode, running services, Android
 * ID, build fields) and transform bytes (hex conversion, Deflate compression, DESede encryption).
 * The byte helpers chain: buildSecretKey parses a hex string through hexToBytes into a key that
 * encryptDesEde can use, and toHex renders bytes back as hex. Most failures are logged or
 * swallowed and reported as false, "0" or null instead of being thrown.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

abstract public class DeviceUtils {

	/**
	 * Uppercase digits, so toHex output is uppercase; hexToBytes accepts either case because
	 * Character.digit does.
	 */
	protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public static final Integer PHONE_EVENT_NO_LOCATION_PERMISSION = 5;
	public static final Integer valueSix = 6;
	public static final Integer valueSeven = 7;

	public static boolean isLocationEnabled(Context mContext) {
		try {
			// return enabled/disabled value of location state in device
			if (Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE)
					!= Settings.Secure.LOCATION_MODE_OFF) {
				return true;
			} else {
				return false;
			}
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Checks whether a service is running in the current application
	 *
	 * @param context
	 *            the application context
	 * @param serviceClz
	 *            the class of service to check whether is running
	 * @return true is running otherwise false
	 */
	public static boolean isServiceRunning(Context context, Class serviceClz) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		if (manager != null && manager.getRunningServices(Integer.MAX_VALUE) != null) {

			for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
				// A match needs the exact class name and a process name equal to the package name
				// ignoring case, so a service running in a separate named process is not counted.
				if (serviceClz != null && serviceInfo != null && serviceInfo.service != null
						&& serviceClz.getName().equals(serviceInfo.service.getClassName())
						&& context.getPackageName().equalsIgnoreCase(serviceInfo.process)) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isBlank(String input) {
		// Whitespace-only input counts as blank, e.g. "  " returns true.
		return input == null || input.trim().length() == 0;
	}

	/**
	 * Checks if is airplane mode on.
	 *
	 * @param context
	 *            the context
	 * @return true, if is airplane mode on
	 */
	public static boolean isAirplaneModeOn(Context context) {
		int airplaneMode = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
		return airplaneMode != 0;
	}

	public static String getAndroidId(Context context) {
		String androidId ;
		try {
			final String id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (!TextUtils.isEmpty(id)) {
				androidId = id;
			} else {
				// A missing or empty ID, like any exception below, yields the string "0".
				androidId = String.valueOf(0);
			}
		} catch (Exception e) {
			androidId = String.valueOf(0);
		}
		return androidId;
	}

	/**
	 * Returns device brand
	 *
	 * @return device brand.
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * Returns device model
	 *
	 * @return device model.
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Returns device SDK version.
	 *
	 * @return device SDK version.
	 */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static SecretKey buildSecretKey(String keyData) {
		if (keyData == null) {
			return null;
		}
		byte[] encoding = hexToBytes(keyData);
		// The decoded bytes are used as they are; Cipher.init rejects a key of the wrong length
		// when encryptDesEde uses it.
		return new SecretKeySpec(encoding, "DESede");
	}

	public static byte[] hexToBytes(String data) {
		int k = 0;

		// Two hex characters per byte; with an odd length the second charAt in the last pass runs
		// past the end and throws.
		byte[] results = new byte[data.length() / 2];
		for (int i = 0; i < data.length();) {
			results[k] = (byte) (Character.digit(data.charAt(i++), 16) << 4);
			// Adding as a byte wraps correctly: for "FF", 15 << 4 is 240, cast to -16, plus 15
			// gives -1, which is 0xFF.
			results[k] += (byte) (Character.digit(data.charAt(i++), 16));
			k++;
		}
		return results;
	}

	public static String toHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking turns signed bytes into 0 to 255 so they index the table, e.g. byte -1
			// becomes 255 and prints "FF".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
		}
		return new String(hexChars);
	}

	public static byte[] compress(byte[] input) {

		try {
			Deflater deflater = new Deflater();
			deflater.setInput(input);

			ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length);

			// finish must come before the loop; without it deflate never reports finished and the
			// loop would not end.
			deflater.finish();
			byte[] buffer = new byte[1024];
			while (!deflater.finished()) {
				int count = deflater.deflate(buffer); // number of compressed bytes written to buffer
				outputStream.write(buffer, 0, count);
			}
			// end releases the deflater's native memory, which is not freed by the loop.
			deflater.end();

			outputStream.close();
			byte[] output = outputStream.toByteArray();

			Logger.logMessage("Original: " + input.length + " array");
			Logger.logMessage("Compressed: " + output.length + " array");

			return output;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static byte[] encryptDesEde(byte[] plainMessage, SecretKey key) {
		try {
			Cipher cipher = Cipher.getInstance("DESede");
			cipher.init(Cipher.ENCRYPT_MODE, key);

			// The transformation names only the algorithm, so the provider's default mode and
			// padding apply; any failure, including a null key, returns null.
			return cipher.doFinal(plainMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
