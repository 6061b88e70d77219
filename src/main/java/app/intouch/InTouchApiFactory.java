package app.intouch;

import android.content.Context;

import com.evtetro.sdk.intouch.callbacks.IInTouchApi;
import com.evtetro.sdk.tracking.core.utils.Utils;

/**
 * Use the static methods in this class to create the InTouchApi implementation.
 */
public abstract class InTouchApiFactory {

    /**
     * Creates the {@link IInTouchApi} implementation and wraps it in a wrapper that delegates
     * all calls to it.
     */
    private static IInTouchApi createImpl(Context context) {
        // Only the application context is kept, so a short-lived Activity passed in is not held by
        // the API.
        return new InTouchApiWrapper(new DefaultInTouchApiImpl(context.getApplicationContext()));
    }

    /**
     * Creates the InTouchApi implementation given the android context.
     *
     * @param context the Android context
     */
    public static IInTouchApi create(Context context) {
        // Fails fast on a null context before getApplicationContext would be called on it.
        Utils.checkNotNull(context, "context == null");
        return createImpl(context);
    }
}
