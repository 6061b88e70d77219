/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.synemex.phlebo;

public abstract class ActivityModule {
}
