package com.synemex.phlebo;

/**
 * Activity-level component; its view model keys and factory come from these interfaces.
 */
public abstract class MainActivityComponentBase implements MainActivityInjector, u3.a_2, x3.a_2.a_3, z3.a_2 {
}
