package app.support2;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import app.di.AppComponentImpl;
import app.support.AppCallbacks;
import app.ui.adapters.IntentFactory;

/**
 * Supplies a component to a Hilt component manager. Id 13: the application's singleton
 * component, built for the application passed as owner (InjectedMainApp's
 * ApplicationComponentManager calls it once).
 */
public final class UriProvider implements ComponentSupplier {
    public final Object owner;
    public final int id;

    public UriProvider(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 13:
                return new AppComponentImpl(new AppCallbacks(), new ApplicationContextModule((Context) owner), new IntentFactory(0, 0));
            default:
                throw new AssertionError(id);
        }
    }
}
