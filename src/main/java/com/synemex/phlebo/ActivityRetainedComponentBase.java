/*
 * Abstract base with no body that joins Hilt's retained-activity interfaces;
 * ActivityRetainedComponentImpl extends it and implements their methods.
 */
package com.synemex.phlebo;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
