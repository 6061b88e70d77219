/*
 * Holds one public static, non-final int field named style.
 */
package com.synemex.phlebo;

public abstract class StyleRes {
    public static int style = 2132017477;
}
