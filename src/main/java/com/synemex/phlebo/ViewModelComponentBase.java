/*
 * Abstract base joining Hilt's view-model component interfaces; ViewModelComponentImpl extends it.
 */
package com.synemex.phlebo;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
