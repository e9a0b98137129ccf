/*
 * Shared base for a view-binding fragment under Hilt. It puts a component-aware wrapper in front
 * of the context and the inflater, and it lets Hilt's factory create default ViewModels. Both
 * onAttach paths create the wrapper before they inject. Injection happens once per instance, and
 * the wrapper is kept across calls. The fragment component manager is built on first request with
 * double-checked locking.
 */
package app.pickfile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelComponentImpl;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;

import androidx.viewbinding.ViewBinding;


import dagger.hilt.internal.GeneratedComponentManager;

import prefs.SharedPrefs;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragmentAlt<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Context wrapper that ensureComponent builds once. getContext hands it out instead of the
     * plain host context.
     */
    public ContextWrapper componentManager;

    /**
     * Captured when the wrapper is built. While it is true, getContext still returns the wrapper
     * after the host context has become null.
     */
    public boolean contextAvailable;

    /**
     * Volatile so that a manager assigned inside the lock is seen complete by threads that skip
     * the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // A null result happens only when there is no host context and the flag is false. Any
        // other call makes sure the wrapper exists before returning it.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        } else {
            ensureComponent();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponent() {
        // Guarded by the null check, so the wrapper and the flag are computed only on the first
        // call.
        if (componentManager == null) {

            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Marking injected first means a repeat onAttach does nothing here. The cast to
            // ToolListFragment throws ClassCastException for any other subclass.
            injected = true;
            ViewModelComponentImpl fileActionAdapter = (ViewModelComponentImpl) getComponentManager();
            ToolListFragment toolListFragment = (ToolListFragment) HiltBaseFragmentAlt.this;
            SharedPrefs sharedPrefs = (SharedPrefs) ((ViewModelComponentImpl) fileActionAdapter).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so views inflated by this fragment look up this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager();
    }

    public final Object getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // What is returned is the manager's component, not the FragmentComponentManager instance.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists, it must belong to the activity now attaching. Otherwise
        // checkState fails with the retained-fragment message.
        CommonUtilsKt.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectOnce();
    }
}
