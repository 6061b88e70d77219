package com.synemex.phlebo;

/**
 * View-model component that exposes the map of view model providers.
 */
public abstract class ViewModelComponentBase implements u3.c_2, x3.d_2.b, z3.a_2 {
}
