package app.tracking;

import android.content.Context;

import com.evtetro.sdk.tracking.callbacks.ISdkManager;
import com.evtetro.sdk.tracking.core.utils.Utils;

/**
 * Creates the {@link ISdkManager} backed by the shared tracking manager of the application context.
 */
public abstract class TrackingManager {

  public static ISdkManager create(Context context) {
    Utils.checkNotNull(context, "context == null");
    // Each call returns a new delegate over the one shared manager, so all delegates see the same
    // state. The application context keeps the manager from holding an Activity.
    return new SdkManagerDelegate(TrackingManagerImpl.getInstance(context.getApplicationContext()));
  }
}
