/*
 * Builds the app's dependency graph as four nested component layers: application, retained
 * activity, activity and view model. The application layer owns one cached SyneMexService
 * provider, and each retained layer owns one cached retained lifecycle. Each activity layer
 * supplies the view-model key set and a factory, and each view-model layer maps the LoginViewModal
 * class name to a provider. Children keep references to their parents, so a LoginViewModal request
 * runs from ViewModelComponentImpl through createOtpRepository to the application's service
 * provider. Builders need their required inputs before build(), and each Provider's int id picks
 * what get() returns; any id but 0 throws AssertionError.
 */
package com.synemex.phlebo;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import com.synemex.phlebo.network.service.SyneMexService;
import com.synemex.phlebo.ui.login.LoginViewModal;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import di.ServiceModule;
import auth.OtpRepository;
import viewmodelkeys.LoginViewModalKeyModule;

/**
 * Holds no state; builder() is its only method and the sole way to obtain a component.
 */
public abstract class DaggerMBApplicationComponent {

    /**
     * Returns a new Builder on every call; Hilt_MBApplication's component supplier chains
     * applicationModule and build on it.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * Rejects null with checkNotNull but does not store the module, so the component built
         * later does not depend on which non-null module was given.
         */
        public Builder applicationModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            dagger.internal.Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Each call creates a separate ApplicationComponentImpl with its own cached
         * SyneMexService, so two builds never share a service instance.
         */
        public ApplicationComponentBase build() {
            return new ApplicationComponentImpl();
        }
    }

    /**
     * Root layer: owns syneMexServiceProvider, which every view-model component below reads
     * through its applicationComponentImpl reference when it creates an OtpRepository.
     */
    private static final class ApplicationComponentImpl extends ApplicationComponentBase {
        /**
         * Self-reference passed to every child builder and provider so they can all reach this
         * layer's fields.
         */
        private final ApplicationComponentImpl applicationComponentImpl;

        /**
         * Raw Provider, so readers such as createOtpRepository cast get() to SyneMexService.
         */
        private javax.inject.Provider syneMexServiceProvider;

        private ApplicationComponentImpl() {
            this.applicationComponentImpl = this;
            // Must run in the constructor: children call syneMexServiceProvider.get() directly, so
            // an unset field would throw NullPointerException on the first view-model request.
            initialize();
        }

        private void initialize() {
            // Wrapping the provider keeps one SyneMexService for the whole application
            // component, created on first get().
            this.syneMexServiceProvider = dagger.internal.DoubleCheck.provider(new ServiceProvider(this.applicationComponentImpl, 0));
        }

        /**
         * Empty body: the one call from Hilt_MBApplication.inject returns without touching the
         * application.
         */
        @Override
        public void injectApplication(MBApplication application) {
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder on each call; every retained component it yields shares this
            // layer's service provider.
            return new ActivityRetainedComponentBuilder(this.applicationComponentImpl);
        }

        private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
            private final ApplicationComponentImpl applicationComponentImpl;

            private ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponent) {
                this.applicationComponentImpl = applicationComponent;
            }

            @Override
            public ActivityRetainedComponentBase build() {
                // Each build yields a separate retained component with its own cached retained
                // lifecycle.
                return new ActivityRetainedComponentImpl(this.applicationComponentImpl);
            }
        }

        /**
         * Middle layer: owns its retained lifecycle and hands both itself and the application
         * layer to the activity and view-model builders it creates.
         */
        private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Set once in initialize to a DoubleCheck wrapper; only getActivityRetainedLifecycle
             * reads it.
             */
            private javax.inject.Provider activityRetainedLifecycleProvider;
            private final ApplicationComponentImpl applicationComponentImpl;

            private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponent) {
                this.activityRetainedComponentImpl = this;
                this.applicationComponentImpl = applicationComponent;
                // Runs after both fields are assigned because the ManagerProvider created inside
                // captures them.
                initialize();
            }

            private void initialize() {
                // The retained lifecycle is created once per retained component and then reused by
                // getActivityRetainedLifecycle().
                this.activityRetainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new ManagerProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, 0));
            }

            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
                // A new builder on each call; activity(Activity) must be called on it before
                // build().
                return new ActivityComponentBuilder(this.applicationComponentImpl, this.activityRetainedComponentImpl);
            }

            @Override
            public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
                return (dagger.hilt.android.ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
            }

            /**
             * Dispatches on id: 0 delegates to Hilt's lifecycle module factory and every other id
             * throws, so adding a binding here needs its own id branch.
             */
            private static final class ManagerProvider implements javax.inject.Provider {
                private final ApplicationComponentImpl applicationComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private final int id;

                ManagerProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                    this.applicationComponentImpl = applicationComponent;
                    this.activityRetainedComponentImpl = activityRetainedComponent;
                    this.id = id;
                }

                @Override
                public Object get() {
                    if (this.id == 0) {
                        return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    }
                    // Reached for any id other than 0; the AssertionError carries that id as its
                    // detail.
                    throw new AssertionError(this.id);
                }
            }

            /**
             * Collects the Activity that build() requires; both references to parent layers are
             * fixed at construction.
             */
            private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
                private Activity activity;
                private final ApplicationComponentImpl applicationComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

                private ActivityComponentBuilder(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
                    this.applicationComponentImpl = applicationComponent;
                    this.activityRetainedComponentImpl = activityRetainedComponent;
                }

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // Null is rejected here, so the check in build() only fires when this method
                    // was never called.
                    this.activity = dagger.internal.Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public MainActivityComponentBase build() {
                    // build() fails if activity(Activity) was never called.
                    dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                    return new MainActivityComponentImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.activity);
                }
            }

            /**
             * Activity layer: reports the view-model keys and builds Hilt's internal factory,
             * which creates view-model components on demand from the shared parent layers.
             */
            private static final class MainActivityComponentImpl extends MainActivityComponentBase {
                private final MainActivityComponentImpl mainActivityComponentImpl = this;
                private final ApplicationComponentImpl applicationComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

                private MainActivityComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
                    this.applicationComponentImpl = applicationComponent;
                    this.activityRetainedComponentImpl = activityRetainedComponent;
                }

                /**
                 * Returns a new one-element set holding the key from
                 * LoginViewModalKeyModule.provide(); Hilt uses the set to decide which view models
                 * its factory may build.
                 */
                public Set viewModelKeys() {
                    return Collections.singleton(LoginViewModalKeyModule.provide());
                }

                @Override
                public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    // Calls viewModelKeys() and passes a fresh ViewModelComponentBuilder on every
                    // call, so each returned factory starts from new builder state.
                    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelComponentBuilder(this.applicationComponentImpl, this.activityRetainedComponentImpl));
                }

                /**
                 * Empty body: Hilt_MainActivity.inject reaches here once per activity and nothing
                 * is injected.
                 */
                @Override
                public void injectMainActivity(MainActivity mainActivity) {
                }
            }

            /**
             * Requires both a SavedStateHandle and a ViewModelLifecycle; each setter rejects null,
             * and build() rejects a setter that was never called.
             */
            private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
                private final ApplicationComponentImpl applicationComponentImpl;
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private SavedStateHandle savedStateHandle;
                private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

                private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
                    this.applicationComponentImpl = applicationComponent;
                    this.activityRetainedComponentImpl = activityRetainedComponent;
                }

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
                    this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(savedStateHandle);
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
                    this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
                    return this;
                }

                @Override
                public ViewModelComponentBase build() {
                    // Checked in this order, so when both are missing the SavedStateHandle failure
                    // is the one reported.
                    dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
                    dagger.internal.Preconditions.checkBuilderRequirement(this.viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
                    return new ViewModelComponentImpl(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.savedStateHandle, this.viewModelLifecycle);
                }
            }

            /**
             * Lowest layer: Hilt's view-model factory reads its class-name map and calls the
             * matching provider to create a LoginViewModal.
             */
            private static final class ViewModelComponentImpl extends ViewModelComponentBase {
                private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                private final ApplicationComponentImpl applicationComponentImpl;
                /**
                 * Not wrapped in DoubleCheck, so every get() constructs a new LoginViewModal and a
                 * new OtpRepository.
                 */
                private javax.inject.Provider loginViewModalProvider;
                private final ViewModelComponentImpl viewModelComponentImpl;

                /**
                 * Called from the constructor after viewModelComponentImpl is set, so the provider
                 * captures a non-null self-reference.
                 */
                private void initialize(SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
                    this.loginViewModalProvider = new LoginViewModelProvider(this.applicationComponentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 0);
                }

                @Override
                public Map getHiltViewModelMap() {
                    // Returns an immutable one-entry map keyed by LoginViewModal's fully qualified
                    // name; the string is not derived from the class, so moving or renaming
                    // LoginViewModal means changing this key too.
                    return Collections.singletonMap("com.synemex.phlebo.ui.login.LoginViewModal", this.loginViewModalProvider);
                }

                /**
                 * Dispatches on id: 0 builds a LoginViewModal, and any other id throws
                 * AssertionError.
                 */
                private static final class LoginViewModelProvider implements javax.inject.Provider {
                    private final ApplicationComponentImpl applicationComponentImpl;
                    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
                    private final int id;
                    private final ViewModelComponentImpl viewModelComponentImpl;

                    LoginViewModelProvider(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent, int id) {
                        this.applicationComponentImpl = applicationComponent;
                        this.activityRetainedComponentImpl = activityRetainedComponent;
                        this.viewModelComponentImpl = viewModelComponent;
                        this.id = id;
                    }

                    @Override
                    public Object get() {
                        if (this.id == 0) {
                            // Builds the repository first through the view-model component, then
                            // wraps it; no instance is reused across calls.
                            return new LoginViewModal(this.viewModelComponentImpl.createOtpRepository());
                        }
                        throw new AssertionError(this.id);
                    }
                }

                /**
                 * Assigns the self-reference and both parents before initialize, which passes all
                 * three into the provider.
                 */
                private ViewModelComponentImpl(ApplicationComponentImpl applicationComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
                    this.viewModelComponentImpl = this;
                    this.applicationComponentImpl = applicationComponent;
                    this.activityRetainedComponentImpl = activityRetainedComponent;
                    initialize(savedStateHandle, viewModelLifecycle);
                }

                /**
                 * Wraps the application-wide SyneMexService in a new OtpRepository on each call;
                 * the cast is needed because the provider is raw.
                 */
                private OtpRepository createOtpRepository() {
                    return new OtpRepository((SyneMexService) this.applicationComponentImpl.syneMexServiceProvider.get());
                }
            }
        }

        /**
         * Source behind syneMexServiceProvider: id 0 asks ServiceModule for the service, and the
         * DoubleCheck wrapper in initialize keeps get() from running more than once per
         * application component.
         */
        private static final class ServiceProvider implements javax.inject.Provider {
            private final ApplicationComponentImpl applicationComponentImpl;
            private final int id;

            ServiceProvider(ApplicationComponentImpl applicationComponent, int id) {
                this.applicationComponentImpl = applicationComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                if (this.id == 0) {
                    return ServiceModule.provideSyneMexService();
                }
                throw new AssertionError(this.id);
            }
        }
    }
}
