package app.di;

import entrypoints.RetainedLifecycle;

import providers.Provider;

/**
 * Creates a fresh RetainedLifecycle on every call.
 */
public final class DefaultFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
