/*
 * Holds public static, non-final int color fields: colorA through colorE are fixed literals, and
 * the rest copy R.color values of the same name when the class loads.
 */
package com.synemex.phlebo;

public abstract class ColorRes {
    public static int colorA = 2131034149;
    public static int colorB = 2131034150;
    public static int colorC = 2131034892;
    public static int colorD = 2131034919;
    public static int colorE = 2131034920;
    public static int colorPrimary = R.color.colorPrimary;
    public static int white = R.color.white;
    public static int dialog_text = R.color.dialog_text;
    public static int dialog_button_text = R.color.dialog_button_text;
}
