/*
 * Holds public static, non-final int fields: rawA through rawL are fixed literals, and the named
 * fields below copy values from R.drawable when the class loads. Because none are final, a read
 * returns whatever was last assigned.
 */
package com.synemex.phlebo;

public abstract class RawRes {
    public static int rawA = 2131165311;
    public static int rawB = 2131165314;
    public static int rawC = 2131165355;
    public static int rawD = 2131165360;
    public static int rawE = 2131165378;
    public static int rawF = 2131165379;
    public static int rawG = 2131165388;
    public static int rawH = 2131165389;
    public static int rawI = 2131165390;
    public static int rawJ = 2131165394;
    public static int rawK = 2131165474;
    public static int rawL = 2131165475;
    /**
     * Each field from here on takes the R.drawable value of the same name, so a missing entry
     * fails compilation rather than at run time.
     */
    public static int activity_tracking = R.drawable.activity_tracking;
    public static int baseline_notification = R.drawable.baseline_notification;
    public static int baseline_phone_iphone = R.drawable.baseline_phone_iphone;
    public static int baseline_storage = R.drawable.baseline_storage;
    public static int btn_disable = R.drawable.btn_disable;
    public static int btn_enable = R.drawable.btn_enable;
    public static int camera = R.drawable.camera;
    public static int dialog_animation = R.drawable.dialog_animation;
    public static int dialog_animation_dark = R.drawable.dialog_animation_dark;
    public static int location = R.drawable.location;
    public static int location_dialog_theme = R.drawable.location_dialog_theme;
    public static int set_location = R.drawable.set_location;
    public static int text_field_default = R.drawable.text_field_default;
    public static int text_field_selected = R.drawable.text_field_selected;
}
