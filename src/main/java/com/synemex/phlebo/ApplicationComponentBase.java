/*
 * Abstract base joining ApplicationInjector with a Hilt entry point; ApplicationComponentImpl
 * extends it.
 */
package com.synemex.phlebo;

public abstract class ApplicationComponentBase implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
