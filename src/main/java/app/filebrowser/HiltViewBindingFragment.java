/*
 * Adds Hilt dependency-injection plumbing to a view-binding BaseFragment. It wraps the context and
 * layout inflater with a Hilt context, creates the fragment component lazily, and injects once on
 * attach. The injection step casts this to ConvertFolderFragment, so any other subclass fails on
 * attach.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.CommonUtilsKt;

import prefs.SharedPrefs;

import app.di.ViewModelComponentImpl;

import app.ui2.BaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltViewBindingFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public android.content.ContextWrapper hiltManager;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean hiltInjected;
    public boolean injectionDone = false;

    /**
     * Returns null only when there is no base context and the fix flag is off. Otherwise it lazily
     * builds and returns the Hilt wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltInjected) {
            return null;
        }
        ensureContextManager();
        return hiltManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper and flag are computed once, from the context present on the first call; later
     * calls reuse them.
     */
    private void ensureContextManager() {
        if (hiltManager == null) {
            Context context = super.getContext();
            hiltManager = FragmentComponentManager.createContextWrapper(context, this);
            hiltInjected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * Guarded by injectionDone so that the two onAttach overloads, which can both run, inject only
     * once. It fetches SharedPrefs from the singleton component.
     */
    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            ConvertFolderFragment fragment = (ConvertFolderFragment) this;
            SharedPrefs prefs = (SharedPrefs) ((ViewModelComponentImpl) injector).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        inject();
    }

    /**
     * The inflater is cloned around the Hilt wrapper, so views inflated by this fragment resolve
     * against that context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Volatile double-checked locking: the lock is taken only while the manager is still null, and
     * at most one manager is built.
     */
    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires every attach to use the activity the cached wrapper was built from. Reattaching
        // to another activity throws with this message.
        CommonUtilsKt.checkState(hiltManager == null || FragmentComponentManager.findActivity(hiltManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        inject();
    }
}
