/*
 * Holds one public static, non-final int field set from a literal.
 */
package com.synemex.phlebo;

public abstract class DrawableRes {
    public static int primaryDrawable = 2130837504;
}
