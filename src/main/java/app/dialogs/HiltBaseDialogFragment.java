/*
 * Hilt base for a binding-backed dialog fragment. It wraps the fragment's context in a Hilt
 * context, hands out a lazily built component, and runs member injection once on attach.
 * getContext, onGetLayoutInflater and the view-model factory all route through Hilt, so inflated
 * views and view models see the injected graph. Injection casts this to OptionBottomDialog, so
 * only an OptionBottomDialog can attach without a ClassCastException.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import app.di.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import prefs.SharedPrefs;
import app.ui2.BaseDialogFragment;
import app.util.CommonUtilsKt;

public abstract class HiltBaseDialogFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Hilt context wrapper, built on first need and then reused.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper even while the base context is null.
     */
    public boolean contextReady;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that when both onAttach overloads run, only the first one injects.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and this returns null unless contextReady was
        // set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built only once; later calls keep the first wrapper even if the base context changes,
        // which onAttach(Activity) checks.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    // Injection runs once per instance.
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            Object optionBottomDialogInjector = generatedComponent();
            OptionBottomDialog optionBottomDialog = (OptionBottomDialog) this;
            SharedPrefs sharedPrefs = (SharedPrefs) ((ViewModelComponentImpl) optionBottomDialogInjector).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from both building it.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentManager = this.componentManager;
        // A later attach to a different activity fails this check, because the wrapper is tied to
        // the first one.
        CommonUtilsKt.checkState(currentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
