/*
 * Base fragment that connects Hilt dependency handling to a view-binding fragment. On attach, it
 * builds one context wrapper around the host context. That wrapper is returned by getContext and
 * used for layout inflation. It then runs a one-time injection step against a fragment component
 * that is created lazily. The component manager is created once under a lock and shared by later
 * calls, and the wrapper is built only on first need.
 */
package app.imagepick;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import prefs.SharedPrefs;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    /**
     * Set from a platform check when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the host context has become null.
     */
    public boolean contextReady;

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach, the super context is null and contextReady is false, so null is
        // returned rather than wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built only once. The host context must already be attached, which is why both onAttach
        // overloads call super.onAttach first.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    // Resolves the fragment's dependencies from the generated component once.
    public final void inject() {
        // The flag makes injection run once, even though the two onAttach overloads can both reach
        // this point.
        if (!injected) {
            injected = true;
            ViewModelComponentImpl lvm = (ViewModelComponentImpl) generatedComponent();
            // This cast means only an ImageZoomFragment subclass gets through this step; any other
            // subclass throws ClassCastException here.
            ImageZoomFragment imageFragment = (ImageZoomFragment) this;
            SharedPrefs sharedPrefs = (SharedPrefs) ((ViewModelComponentImpl) lvm).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper tied to this fragment, so
        // they resolve against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids locking on every call, and the second
        // read under componentLock stops two threads from each creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists for a different activity, checkState fails with the given
        // message rather than keeping a wrapper bound to the old host.
        CommonUtilsKt.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
