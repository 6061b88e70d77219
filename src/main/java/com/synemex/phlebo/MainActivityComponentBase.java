/*
 * Abstract base joining MainActivityInjector with Hilt activity interfaces;
 * MainActivityComponentImpl extends it.
 */
package com.synemex.phlebo;

public abstract class MainActivityComponentBase implements MainActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
