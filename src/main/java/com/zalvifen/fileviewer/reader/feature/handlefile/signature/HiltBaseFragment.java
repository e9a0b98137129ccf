/*
 * Adds Hilt component support to a view-binding fragment. On attach, inject() wraps the host
 * context once in a FragmentComponentManager context wrapper; getContext() and the layout inflater
 * then hand out that wrapper instead of the raw context. Only the first attach resolves the
 * generated component, which is built lazily under a lock, as SignPageComponentEntryPoint. The
 * view-model factory is routed through Hilt's fragment factory. The fields componentManager,
 * injected, attachInjected and generatedComponentManager are shared across these calls.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.util.CommonUtilsKt;

import app.ui2.BaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<T extends ViewBinding>
        extends BaseFragment<T>
        implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check in generatedComponent() sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach of either overload, so the entry-point lookup runs once per
     * instance.
     */
    public boolean attachInjected = false;
    /**
     * Set by inject() from isFragmentGetContextFixEnabled; when true, getContext() keeps returning
     * the wrapper after the host context is gone.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // injected can only be true after inject() has set componentManager, so without a host
        // context this returns either null or the existing wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return componentManager;
    }

    public ContextWrapper componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper once; later calls do nothing, so the wrapper keeps the first context it
     * saw, which is why onAttach(Activity) checks the activity.
     */
    public final void inject() {
        if (componentManager == null) {
            Context Context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(Context, this);
            injected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!attachInjected) {
            attachInjected = true;
            // Only checks that the component and this fragment have the expected types
            SignPageComponentEntryPoint injector = (SignPageComponentEntryPoint) generatedComponent();
            PdfSignPageFragment fragment = (PdfSignPageFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around the wrapper gives views inflated by this fragment the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check stops two threads that both saw null from
        // building two managers.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a fragment that already has a wrapper is attached to a different activity; a
        // first attach or a re-attach to the same activity passes.
        CommonUtilsKt.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        inject();
        if (!attachInjected) {
            attachInjected = true;
            SignPageComponentEntryPoint injector = (SignPageComponentEntryPoint) generatedComponent();
            PdfSignPageFragment fragment = (PdfSignPageFragment) this;
            injector.getClass();
        }
    }
}
