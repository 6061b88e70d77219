/*
 * Lets code outside the package build an ActivityRecognizer, whose constructor is package-private.
 */
package activity;

import android.content.Context;

public abstract class ActivityRecognizerFactory {

    public static ActivityRecognizer create(Context context) {
        return new ActivityRecognizer(context);
    }
}
