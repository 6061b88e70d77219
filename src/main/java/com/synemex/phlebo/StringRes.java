/*
 * Holds public static, non-final int string fields in three groups. stringA through stringO and
 * stringLowerA through stringLowerZ are fixed literals, and the snake_case fields copy the
 * R.string values of the same name when the class first loads. Nothing in the class reads its own
 * fields, and since none are final, any code can reassign them and later readers see the new
 * value.
 */
package com.synemex.phlebo;

public abstract class StringRes {
    /**
     * First literal group: fifteen fields, stringA to stringO, each set once at class load and
     * never derived from another value.
     */
    public static int stringA = 2131952103;
    public static int stringB = 2131952106;
    public static int stringC = 2131952108;
    public static int stringD = 2131952109;
    public static int stringE = 2131952110;
    public static int stringF = 2131952111;
    public static int stringG = 2131952137;
    public static int stringH = 2131952140;
    public static int stringI = 2131952141;
    public static int stringJ = 2131952194;
    public static int stringK = 2131952195;
    public static int stringL = 2131952208;
    public static int stringM = 2131952209;
    public static int stringN = 2131952297;
    public static int stringO = 2131952298;
    /**
     * Second literal group: twenty-six fields, stringLowerA to stringLowerZ, one per letter in
     * declaration order, each set from its own literal.
     */
    public static int stringLowerA = 2131951645;
    public static int stringLowerB = 2131951646;
    public static int stringLowerC = 2131951670;
    public static int stringLowerD = 2131951712;
    public static int stringLowerE = 2131951713;
    public static int stringLowerF = 2131951714;
    public static int stringLowerG = 2131951715;
    public static int stringLowerH = 2131951793;
    public static int stringLowerI = 2131951815;
    public static int stringLowerJ = 2131951816;
    public static int stringLowerK = 2131951817;
    public static int stringLowerL = 2131951841;
    public static int stringLowerM = 2131951859;
    public static int stringLowerN = 2131951870;
    public static int stringLowerO = 2131951884;
    public static int stringLowerP = 2131951885;
    public static int stringLowerQ = 2131951895;
    public static int stringLowerR = 2131951896;
    public static int stringLowerS = 2131951897;
    public static int stringLowerT = 2131952016;
    public static int stringLowerU = 2131952017;
    public static int stringLowerV = 2131952032;
    public static int stringLowerW = 2131952033;
    public static int stringLowerX = 2131952065;
    public static int stringLowerY = 2131952067;
    public static int stringLowerZ = 2131952102;
    /**
     * From here each field copies the R.string field with the identical name, so a missing
     * R.string entry stops compilation rather than failing at run time.
     */
    public static int allow = R.string.allow;
    public static int background_location_permission = R.string.background_location_permission;
    public static int camera_permission_message = R.string.camera_permission_message;
    public static int camera_rationale = R.string.camera_rationale;
    public static int cancel = R.string.cancel;
    /**
     * cancel and dialog_cancel copy two separate R.string entries, so they hold distinct ids even
     * if the texts match.
     */
    public static int dialog_cancel = R.string.dialog_cancel;
    public static int location_dialog_message = R.string.location_dialog_message;
    public static int location_dialog_title = R.string.location_dialog_title;
    public static int location_permission = R.string.location_permission;
    public static int location_permission_message = R.string.location_permission_message;
    public static int location_setting_secondary = R.string.location_setting_secondary;
    public static int location_setting_start = R.string.location_setting_start;
    public static int notification_permission_message = R.string.notification_permission_message;
    public static int notification_rationale = R.string.notification_rationale;
    public static int open_app_settings = R.string.open_app_settings;
    public static int open_location_settings = R.string.open_location_settings;
    public static int permission_denied = R.string.permission_denied;
    public static int permission_dialog_message = R.string.permission_dialog_message;
    public static int permission_dialog_title = R.string.permission_dialog_title;
    public static int phone_permission_message = R.string.phone_permission_message;
    public static int phone_rationale = R.string.phone_rationale;
    public static int physical_activity = R.string.physical_activity;
    public static int physical_activity_message = R.string.physical_activity_message;
    public static int start = R.string.start;
    public static int storage_permission_message = R.string.storage_permission_message;
    public static int storage_rationale = R.string.storage_rationale;
    /**
     * The two navigation drawer fields come last and, like the rest of this group, are read once
     * at class load.
     */
    public static int navigation_drawer_open = R.string.navigation_drawer_open;
    public static int navigation_drawer_close = R.string.navigation_drawer_close;
}
