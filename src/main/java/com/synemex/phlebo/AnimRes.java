/*
 * Holds one public static, non-final int field, slideAnimation.
 */
package com.synemex.phlebo;

public abstract class AnimRes {
    public static int slideAnimation = 2130772034;
}
