/*
 * Same Hilt wiring as HiltBaseDialogFragment, applied to a bottom sheet: a lazily made context
 * wrapper, a lazily built component and one-time injection on attach. Injection is written out in
 * both onAttach overloads and guarded by the shared injected flag. It casts this to
 * JumpPageDialog, so only that type can attach without a ClassCastException.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;

public abstract class HiltBaseFragment2<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextReady is set; otherwise returns the Hilt
        // wrapper.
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
        // Built once, keeping the first base context.
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Injection runs once per instance.
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            JumpPageDialog bottomSheet = (JumpPageDialog) this;
            // getClass on the component throws if it is null, so an absent component fails at
            // attach.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the Hilt wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the volatile field makes the built manager visible to other
        // threads.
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
        // Re-attaching to an activity other than the wrapper's fails this state check.
        CommonUtilsKt.checkState(currentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(currentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Same injection as in onAttach(Context); whichever overload runs first performs it.
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            JumpPageDialog bottomSheet = (JumpPageDialog) this;
            injector.getClass();
        }
    }
}
