/*
 * Supplies the Hilt dependency-injection plumbing for a view-binding fragment that must be a
 * ToolSelectFragment. It wraps the host context in a component-aware ContextWrapper and builds a
 * single FragmentComponentManager on demand. getContext and onGetLayoutInflater hand out wrapped
 * contexts, created lazily by ensureComponentManager. Both onAttach overloads build the wrapper
 * and then fetch the component once, guarded by the injected flag.
 */
package app.toolselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;


import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Wrapper around the host context, built by ensureComponentManager and returned by getContext;
     * stays null until the first attach or a getContext call with a host present.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from isFragmentGetContextFixEnabled; when true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Shared by both onAttach overloads, so the component lookup runs on the first attach only.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before any attach this returns null; after detach it returns the old wrapper only if the
        // flag was set.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built once, bound to the host context of that moment; onAttach(Activity) rejects a
        // later, different activity.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override // app.di.ComponentProvider
    public final Object generatedComponent() {
        // Double-checked locking: a fast unlocked check, then a re-check under componentLock, so
        // racing threads create one manager.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper j_2Var = this.componentManager;
        // When a wrapper already exists, its activity must be the one now attaching, or checkState
        // fails with this message.
        CommonUtilsKt.checkState(j_2Var == null || FragmentComponentManager.findActivity(j_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Requires the component to be a ViewModelComponentImpl; the cast of this makes any
        // subclass other than ToolSelectFragment throw ClassCastException.
        ViewModelComponentImpl baseBindingFragment = (ViewModelComponentImpl) generatedComponent();
        ToolSelectFragment toolSelectFragment = (ToolSelectFragment) this;
        baseBindingFragment.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper gives every view inflated through this inflater the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not compare the attaching context with an
        // existing wrapper.
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ViewModelComponentImpl baseBindingFragment = (ViewModelComponentImpl) generatedComponent();
        ToolSelectFragment toolSelectFragment = (ToolSelectFragment) this;
        baseBindingFragment.getClass();
    }
}
