package app.device;

abstract public class Logger
{
	public static void logMessage(String message)
	{
	}

	public static void logArgs(String message, Object... objs)
	{
	}

	public static void logThrowable(Throwable thr)
	{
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
	}
}
