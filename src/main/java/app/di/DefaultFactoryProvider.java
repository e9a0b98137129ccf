/*
 * Creates a new RetainedLifecycleImpl on every get; ActivityRetainedComponentImpl wraps it in
 * DoubleCheck so that only one is kept.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class DefaultFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
