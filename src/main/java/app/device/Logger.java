/*
 * Thin wrappers over android.util.Log that tag every entry "Beacon"; the format variants go
 * through String.format, while logMessage and logThrowable turn a null message into "null".
 */
package app.device;

import android.util.Log;

abstract public class Logger
{
	private static final String TAG = "Beacon";

	public static void logMessage(String message)
	{
		Log.d(TAG, String.valueOf(message));
	}

	public static void logArgs(String message, Object... objs)
	{
		Log.i(TAG, String.format(message, objs));
	}

	public static void logThrowable(Throwable thr)
	{
		Log.e(TAG, String.valueOf(thr.getMessage()), thr);
	}

	/**
	 * Log debug args.
	 *
	 * @param message
	 *            the message
	 * @param objs
	 *            the objs
	 */
	public static void logDebugArgs(String message, Object... objs)
	{
		Log.d(TAG, String.format(message, objs));
	}
}
