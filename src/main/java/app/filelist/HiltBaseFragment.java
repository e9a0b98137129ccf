/*
 * Base fragment that connects a Hilt component to a view-binding fragment. It wraps the host
 * context in a FragmentComponentManager wrapper and lazily builds and caches the fragment
 * component. Injection runs once on attach. View model factories and layout inflation both go
 * through Hilt and the wrapped context. Both onAttach overloads call ensureComponent before
 * inject, so the wrapper exists before getContext or injection needs it.
 */
package app.filelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ViewModelComponentImpl;
import prefs.SharedPrefs;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    /**
     * Context wrapper, created once on the first ensureComponent call while a context is present.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Result of isFragmentGetContextFixEnabled. When true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public HiltBaseFragment() {
    }

    private void ensureComponent() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, returns null as a detached fragment normally
        // would.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the fully built manager visible to
        // other threads without taking the lock on every call.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    public final void inject() {
        // The flag stops the two attach overloads from injecting twice.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            FileListFragment fragment = (FileListFragment) this;
            SharedPrefs sharedPref = (SharedPrefs) ((ViewModelComponentImpl) injector).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // Fails if this fragment was already wrapped for a different activity, which happens when
        // a retained fragment is attached elsewhere.
        CommonUtilsKt.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated by this fragment receive the component-aware context.
        return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
    }
}
