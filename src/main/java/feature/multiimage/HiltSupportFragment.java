/*
 * Adds Hilt injection by hand to a fragment that uses ViewBinding, and this version injects into
 * MultiImageFragment. The Hilt context wrapper is created on first use from the base context. A
 * lazily built FragmentComponentManager supplies the component. Both onAttach overloads build the
 * wrapper and then call injectOnce. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all hand out Hilt-aware objects, so views and ViewModels
 * resolve through the fragment component.
 */
package feature.multiimage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponentImpl;

import app.ui2.BaseFragment;

import app.util.CommonUtilsKt;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import prefs.SharedPrefs;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltSupportFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Declared volatile for the double-checked creation in generatedComponent, so other threads
     * never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper hiltContext;
    /**
     * Set from the getContext fix flag when the wrapper is built; it lets getContext return the
     * wrapper after the base context has gone null.
     */
    public boolean contextReady;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the fix flag is off; every other
        // path returns the wrapper, building it if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return hiltContext;
    }

    /**
     * Only the first call creates the wrapper, and it must run while super.getContext() is
     * non-null, which is why it follows super.onAttach.
     */
    public final void ensureContextWrapper() {
        if (hiltContext == null) {

            Context superContext = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(superContext, this);
            contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when Fragment is attached to an Activity.
     *
     * @param activity the fragment's containing activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper hiltContext = this.hiltContext;
        // A second attach is accepted only for the same activity the current wrapper was built
        // from; a different activity fails this check.
        CommonUtilsKt.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectOnce();
    }

    /**
     * Called before Fragment is attached to an Activity.
     *
     * @param context the context to be used by this fragment, which may be the containing Application.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt-wrapped context so inflated views can obtain
        // dependencies from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null check avoids locking once the manager exists, and the locked re-check
        // stops two threads from creating separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectOnce() {
        if (!injected) {
            // Setting the flag first means later attach calls skip this body.
            injected = true;

            // Resolves the fragment's dependencies from the generated component once
            ViewModelComponentImpl fragmentEntryPoint =
                    ((ViewModelComponentImpl) generatedComponent());

            MultiImageFragment fragment = (MultiImageFragment) this;

            ViewModelComponentImpl viewModelComponent = (ViewModelComponentImpl) fragmentEntryPoint;

            SharedPrefs sharedPrefs = (SharedPrefs) viewModelComponent.singletonComponent.sharedPrefsProvider.get();
        }
    }
}
