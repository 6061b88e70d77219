package com.synemex.phlebo;

/**
 * Generated resource id constants.
 */
public abstract class ColorRes {
    public static int colorA = 2131034149;
    public static int colorB = 2131034150;
    public static int colorC = 2131034892;
    public static int colorD = 2131034919;
    public static int colorE = 2131034920;
}
