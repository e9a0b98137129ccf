/*
 * Gives a binding-based fragment Hilt support. It wraps the fragment's context in a
 * component-manager wrapper, builds the FragmentComponentManager on first use, and requests the
 * generated component once on attach. getContext, the layout inflater and the default ViewModel
 * factory all go through Hilt. The attach path casts this to WalkThroughStepFragment, so that is
 * the only subclass that can attach without a ClassCastException.
 */
package app.walkthrough;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public ContextWrapper contextManager;
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextReady;

    /**
     * volatile makes the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Context getContext() {
        // This returns null before attach, or after detach when contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextManager == null) {
            // The wrapper is built once from the first attach context and is never replaced.
            contextManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(
                    super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag limits injection to one run, whichever onAttach overload is called first.
        if (!injected) {
            injected = true;
            Object injector = this.generatedComponent();
            WalkThroughStepFragment fragment = (WalkThroughStepFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater
                .cloneInContext(
                        FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here, because the wrapper still holds the
        // first one.
        CommonUtilsKt.checkState(
                contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContext();
        if (!injected) {
            injected = true;
            Object injector = this.generatedComponent();
            WalkThroughStepFragment fragment = (WalkThroughStepFragment) this;
        }
    }
}
