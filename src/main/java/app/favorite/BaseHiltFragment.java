/*
 * Wires Hilt into a fragment: it wraps the base context in a component-manager context, supplies
 * Hilt's view-model factory, builds one FragmentComponentManager lazily and runs a one-time
 * injection step on attach. Both onAttach overloads call initComponentManager before injecting, so
 * getContext and the layout inflater return the wrapped context from then on. The injection step
 * casts this to ScannedPdfListFragment, so that is the only subclass it accepts.
 */
package app.favorite;

import app.di.ViewModelComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.CommonUtilsKt;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper that getContext returns; it stays null until the first attach or getContext call
     * builds it.
     */
    public ContextWrapper componentManager;

    /**
     * Set when the wrapper is built; while true, getContext keeps returning the wrapper even after
     * the base context is gone.
     */
    public boolean componentInjected;

    /**
     * Volatile so that the double-checked lock in generatedComponent never hands another thread a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManagerLazy;

    public final Object componentLock = new Object();

    /**
     * Makes the attach-time injection run once, even when both onAttach overloads fire.
     */
    public boolean injected = false;

    // Creates the context wrapper once; safe to call repeatedly.
    private void initComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);

            componentInjected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, getContext returns null as a plain Fragment
        // would; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !componentInjected) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so Hilt view models and plain ones
        // both resolve.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts and its null check remain.
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            ScannedPdfListFragment fragment = (ScannedPdfListFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation clones the inflater around a fresh wrapper, so inflated views see the
        // Hilt context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists,
        // and the second read stops two threads from each building one.
        if (componentManagerLazy == null) {
            synchronized (componentLock) {
                if (componentManagerLazy == null) {
                    componentManagerLazy = new FragmentComponentManager(this);
                }
            }
        }

        return componentManagerLazy.generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The old wrapper is read before initComponentManager, so the check below tests the
        // previous attach and not this one.
        final ContextWrapper wrapper = componentManager;

        // A wrapper left from an earlier attach must belong to the same activity; attaching to a
        // different activity fails with this message.
        CommonUtilsKt.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();
        if (!injected) {
            injected = true;
            ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
            ScannedPdfListFragment fragment = (ScannedPdfListFragment) this;
            injector.getClass();
        }
    }
}
