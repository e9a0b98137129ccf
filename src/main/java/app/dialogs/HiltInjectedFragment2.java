/*
 * Hilt base class for bottom sheets whose concrete subclass must be TransferDialogFragment. It
 * wraps the context and the layout inflater for Hilt, creates the FragmentComponentManager lazily
 * with double-checked locking, and on attach fetches the component once under the injected flag.
 * Unlike its sibling bases, onAttach(Context) is not final, so TransferDialogFragment can extend
 * it but must call super to keep this setup.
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

public abstract class HiltInjectedFragment2<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    /**
     * Lazily built on the first attach and never replaced afterwards.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Lets getContext keep returning the wrapper after the base context is gone, when the fix flag
     * is enabled.
     */
    public boolean hasContextWrapper;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures that the component is fetched once, even though both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContextWrapper) {
            // Returns null only when there is no base context and the fix flag is off.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context at the moment the wrapper is created.
            hasContextWrapper = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component cast and its null check remain
            Object entryPoint = generatedComponent();
            // The cast throws ClassCastException if this base is used with any other subclass.
            TransferDialogFragment fragment = (TransferDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Gives inflated views the Hilt wrapper context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; the inner check stops two
        // threads from both creating one.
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
        // Fails if a wrapper already exists for a different activity than the one now attaching.
        CommonUtilsKt.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Repeats the one-time step from onAttach(Context), since either overload may come first.
        if (!injected) {
            injected = true;
            Object entryPoint = generatedComponent();
            TransferDialogFragment fragment = (TransferDialogFragment) this;
            entryPoint.getClass();
        }
    }
}
