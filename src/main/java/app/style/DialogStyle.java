package app.style;

import com.synemex.phlebo.R;

/**
 * Header art of the web screen's permission dialog.
 */
public abstract class DialogStyle {
    /**
     * A drawable resource id; not final, so it can be replaced at runtime.
     */
    public static int permissionDialog = R.drawable.permission_dialog;
}
