/*
 * Base for Hilt dialog fragments that routes the fragment's context and layout inflater through a
 * FragmentComponentManager context wrapper. The wrapper is created lazily by
 * ensureComponentManager. The component manager is built once under a lock. Both onAttach
 * overloads create the wrapper before calling generatedComponent and use the injected flag so the
 * injection step runs at most once per instance.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.di.ViewModelComponentImpl;

import app.util.CommonUtilsKt;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Starts as null and is set on first use from the host context, then reused for the rest of
     * the fragment's life.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Set from isFragmentGetContextFixEnabled. When true, getContext keeps returning the wrapper
     * even after the host context becomes null.
     */
    public boolean contextReady;
    /**
     * volatile so that the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is unset. Otherwise it
        // makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The wrapper is built once, so a later context is never rewrapped.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both attach overloads may run for the same attach, and this flag keeps the injection
        // step from repeating.
        if (!this.injected) {
            this.injected = true;
            ViewModelComponentImpl pageNumberHandler = (ViewModelComponentImpl) generatedComponent();
            QualityBottomDialog qualityBottomDialog = (QualityBottomDialog) this;
            pageNumberHandler.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component wrapper, so inflated views see the Hilt-aware
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component produced by the manager, not the manager itself.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // The first attach passes because the wrapper is still null. A later attach passes only if
        // the wrapper's activity is the same one. Otherwise checkState fails with the given
        // message.
        CommonUtilsKt.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ViewModelComponentImpl pageNumberHandler = (ViewModelComponentImpl) generatedComponent();
            QualityBottomDialog qualityBottomDialog = (QualityBottomDialog) this;
            pageNumberHandler.getClass();
        }
    }
}
