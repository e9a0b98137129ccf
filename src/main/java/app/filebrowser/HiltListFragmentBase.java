/*
 * Adds Hilt dependency-injection plumbing to a view-binding BaseFragment. It wraps the fragment's
 * context and layout inflater with a Hilt context, builds the fragment component lazily, and
 * injects once on attach. The injection step casts this to FolderListFragment, so the base only
 * works for that subclass.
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

public abstract class HiltListFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public android.content.ContextWrapper hiltManager;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean hiltInjected;
    public boolean injectionDone = false;

    /**
     * Returns null before attachment unless the fix flag was set. Otherwise it returns the Hilt
     * wrapper, creating it on first use.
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
     * Runs only once: the wrapper is built from the context the fragment has on its first call,
     * and the fix flag is read then too.
     */
    public void ensureContextManager() {
        if (hiltManager == null) {
            Context context = super.getContext();
            hiltManager = FragmentComponentManager.createContextWrapper(context, this);
            hiltInjected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * injectionDone makes repeated onAttach calls inject only once. It resolves SharedPrefs from
     * the singleton component.
     */
    public void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            FolderListFragment folderFragment = (FolderListFragment) this;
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
     * Cloning the inflater with the Hilt wrapper gives views inflated by this fragment the same
     * component-aware context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking on a volatile field creates at most one FragmentComponentManager even
     * if several threads ask at once.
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
        // Fails if the fragment is reattached to a different activity than the one its wrapper was
        // built for, since the cached wrapper would then be stale.
        CommonUtilsKt.checkState(hiltManager == null || FragmentComponentManager.findActivity(hiltManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextManager();
        inject();
    }
}
