package app.di;

import components.GeneratedComponent;

import providers.Provider;
import providers.Providers;

import scopes.ActivityRetainedComponent;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.e_2, GeneratedComponent {
    public final AppComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl selfRef = this;
    public Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The lifecycle provider is set once, here, and wraps DefaultFactoryProvider.
        this.lifecycleProvider = Providers.provide(new DefaultFactoryProvider());
    }
}
