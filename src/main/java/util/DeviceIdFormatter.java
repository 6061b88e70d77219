package util;

import android.text.TextUtils;

/**
 * Joins ids with commas into the one value the InTouch API takes in a query or a path segment;
 * null stays null, so Retrofit leaves such a query out.
 */
public final class DeviceIdFormatter {

    private DeviceIdFormatter() {
    }

    public static String format(Object[] ids) {
        // Each id is joined through its toString: {7, 9} gives "7,9".
        return ids == null ? null : TextUtils.join(",", ids);
    }
}
