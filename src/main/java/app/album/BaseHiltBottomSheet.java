/*
 * Provides a base for bottom-sheet dialog fragments that run under Hilt: it wraps the fragment's
 * context and layout inflater in a Hilt fragment context and builds the fragment's generated
 * component once. Both onAttach overloads call ensureComponentManager before their one-time
 * injection pass, so the wrapper exists before getContext hands it out. The injected flag limits
 * that pass to one run per instance, whichever overload runs first. The component is created
 * lazily under a lock and is shared by all later calls.
 */
package app.album;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.util.CommonUtilsKt;

import app.ui2.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltBottomSheet<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {

    /**
     * Created once by ensureComponentManager; getContext returns it instead of the host context.
     */
    public ContextWrapper componentManager;
    /**
     * Set before the injection pass so that a second onAttach call skips it.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Volatile so that a thread reading outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentCache;
    public boolean usesCustomContext;


    @Override
    public final Context getContext() {
        // With no host context and no custom-context mode, null is returned as a plain fragment
        // would; otherwise the wrapper is created on demand.
        if (super.getContext() == null && !usesCustomContext) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only on first creation, from the host context present at that moment.
            this.usesCustomContext = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to be a ViewModelComponentImpl and this instance to
            // be a SetAlbumBottomSheet; getClass only touches the component.
            ViewModelComponentImpl generatedInjector = (ViewModelComponentImpl) this.generatedComponent();
            SetAlbumBottomSheet setAlbumBottomSheet = (SetAlbumBottomSheet) this;
            generatedInjector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt-wrapped context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check stops two threads that both saw null from
        // building two managers.
        if (this.generatedComponentCache == null) {
            synchronized (this.lock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentCache.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentManager = this.componentManager;
        // A repeated attach must resolve to the same activity as the existing wrapper; a fragment
        // carried to a new activity fails this check.
        CommonUtilsKt.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ViewModelComponentImpl generatedInjector = (ViewModelComponentImpl) this.generatedComponent();
            SetAlbumBottomSheet setAlbumBottomSheet = (SetAlbumBottomSheet) this;
            generatedInjector.getClass();
        }
    }
}
