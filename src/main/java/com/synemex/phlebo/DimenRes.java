/*
 * Holds four public static, non-final int fields set from literals.
 */
package com.synemex.phlebo;

public abstract class DimenRes {
    public static int dimenA = 2131099739;
    public static int dimenB = 2131099740;
    public static int dimenC = 2131099741;
    public static int dimenD = 2131099742;
}
