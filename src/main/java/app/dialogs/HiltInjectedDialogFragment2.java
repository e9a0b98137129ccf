/*
 * Hilt base class for bottom sheets whose concrete subclass must be RewardAdDialog. It wraps the
 * fragment context and the layout inflater in Hilt context wrappers and creates the
 * FragmentComponentManager lazily under a lock. On attach it runs injection once, pulling
 * SharedPrefs from the singleton component. Both onAttach overloads share the same one-time steps,
 * because Fragment.onAttach(Context) also calls onAttach(Activity) when there is a host activity.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import prefs.SharedPrefs;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltInjectedDialogFragment2<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept for the whole life of the fragment.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from the getContext-fix flag; when true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean hasContextWrapper;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when both onAttach overloads run.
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once; later attaches reuse the first wrapper, which is why the Activity
            // overload checks that the activity is the same.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextWrapper = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The injected preferences are fetched but not stored
            Object entryPoint = generatedComponent();
            // Casting throws ClassCastException if the subclass is not RewardAdDialog.
            RewardAdDialog fragment = (RewardAdDialog) this;
            SharedPrefs sharedPrefs = (SharedPrefs) ((ViewModelComponentImpl) entryPoint).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated by this fragment see the Hilt-aware
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // stops two threads from both creating one.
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
        // Fails when a wrapper already exists for a different activity, meaning the fragment was
        // re-attached elsewhere.
        CommonUtilsKt.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
