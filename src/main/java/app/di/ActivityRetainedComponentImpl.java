/*
 * Holds the per-activity state that survives configuration changes: a single
 * RetainedLifecycleImpl, created on first request and reused after that, and the app-wide
 * component that every ActivityComponentImpl built from it also receives.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl selfRef = this;
    public Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck memoizes DefaultFactoryProvider, which on its own makes a new lifecycle on
        // each call, so getActivityRetainedLifecycle returns the same instance for as long as this
        // component lives.
        this.lifecycleProvider = DoubleCheck.provider(new DefaultFactoryProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Every activity component built here shares this retained component as its parent.
        return new ComponentBuilders.ActivityCBuilder(this.singletonComponent, this.selfRef);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
