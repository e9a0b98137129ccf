/*
 * Provides Hilt dependency-injection plumbing for a dialog fragment whose layout is described by a
 * ViewBinding. It wraps the fragment's context in a Hilt component context and gives the layout
 * inflater the same wrapper. It builds the fragment's generated component lazily and once, and
 * routes default ViewModel creation through Hilt's factory. Both onAttach overloads create the
 * context wrapper before running a one-time injection step guarded by the injected flag.
 */
package app.dialog.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui2.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import app.util.CommonUtilsKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Created lazily by ensureComponentManager and reused afterwards; getContext returns this
     * wrapper instead of the raw context.
     */
    public ContextWrapper componentManager;
    /**
     * Records whether the platform's fragment getContext fix is enabled, which getContext consults
     * when no base context is available.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unsynchronised null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper, so it stays bound to the context the fragment
        // was first attached to.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply ViewModel factories while falling back to the default factory for
        // ViewModels it does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The flag ensures the injection step runs once even though attach can happen through
        // either overload.
        if (!this.injected) {
            this.injected = true;
            // The generated injector has no members to inject into this fragment.
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            ScanOptionDialogFragment fragment = (ScanOptionDialogFragment) this;
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt context wrapper makes views inflated by this fragment
        // see the same component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner check stops two threads that both passed the first check from creating two
        // managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager;
        // Fails if the fragment is attached a second time to a different activity, since the
        // cached wrapper still points at the first one.
        CommonUtilsKt.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The generated injector has no members to inject into this fragment.
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            ScanOptionDialogFragment fragment = (ScanOptionDialogFragment) this;
        }
    }

    public final Context getContext() {
        // Returns null when the fragment is not attached and the fix is off, rather than creating
        // a wrapper around a null base context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
