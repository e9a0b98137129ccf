/*
 * Hilt base class for bottom sheets whose concrete subclass must be TutorialDialog. getContext and
 * onGetLayoutInflater hand out Hilt context wrappers, and generatedComponent creates the
 * FragmentComponentManager once under a lock. Both onAttach overloads build the wrapper and fetch
 * the component a single time, guarded by the injected flag, and both are final, so subclasses
 * cannot change this sequence.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltInjectedSheet<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    /**
     * Created on the first attach, then reused for the life of the fragment.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * When the fix flag is on, getContext keeps returning the wrapper after the base context is
     * cleared.
     */
    public boolean hasContextWrapper;
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a complete
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second component fetch, since both onAttach overloads run on one attach.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is off.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Created only once; later attaches rely on the activity check in onAttach(Activity).
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextWrapper = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component cast and its null check remain
            Object entryPoint = generatedComponent();
            // The cast throws ClassCastException for any subclass other than TutorialDialog.
            TutorialDialog fragment = (TutorialDialog) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt wrapper context through this cloned inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists; the inner one stops two threads
        // from both creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // Fails when the existing wrapper belongs to a different activity, which happens on a
        // re-attach elsewhere.
        CommonUtilsKt.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The same one-time fetch as in onAttach(Context), because either overload may run first.
        if (!this.injected) {
            this.injected = true;
            Object entryPoint = generatedComponent();
            TutorialDialog fragment = (TutorialDialog) this;
            entryPoint.getClass();
        }
    }
}
