/*
 * Holds one public static, non-final int field named transition.
 */
package com.synemex.phlebo;

public abstract class TransitionRes {
    public static int transition = 2132213760;
}
