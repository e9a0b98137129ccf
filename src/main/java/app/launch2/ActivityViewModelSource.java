/*
 * A zero-argument function over an activity that yields either its default ViewModel factory or
 * its ViewModelStore, chosen by kind. Kinds 0 and 2 produce the factory, while kind 1 and every
 * other value produce the store. The result is typed Object, so callers must cast it to whatever
 * their kind yields.
 */
package app.launch2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityViewModelSource(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    /**
     * Both branches return the same object, so the result here does not depend on kind.
     */
    public final ViewModelProvider.Factory getProviderFactory() {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (kind) {
            case 0:
                {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
            default:
                {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                    return defaultViewModelProviderFactory;
                }
        }
    }

    /**
     * As with the factory, both branches return the activity's own store whatever kind holds.
     */
    public final ViewModelStore getStore() {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (kind) {
            case 1:
                {
                    ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                    return viewModelStore;
                }
            default:
                {
                    ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                    return viewModelStore;
                }
        }
    }

    /**
     * Kind picks the method, not the value: for example kind 3 falls to the default branch and
     * returns the ViewModelStore, and kind 2 returns the provider factory just like kind 0.
     */
    @Override // app.functions.BackListener
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getProviderFactory();
            case 1:
                return getStore();
            case 2:
                return getProviderFactory();
            default:
                return getStore();
        }
    }
}
