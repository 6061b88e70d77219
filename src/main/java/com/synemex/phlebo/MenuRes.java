/*
 * Holds one public static, non-final int field named menu.
 */
package com.synemex.phlebo;

public abstract class MenuRes {
    public static int menu = 2131623937;
}
