package com.synemex.phlebo;

/**
 * Activity-retained component, which outlives configuration changes and builds activity
 * components.
 */
public abstract class ActivityRetainedComponentBase implements u3.b, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b.d_2, z3.a_2 {
}
