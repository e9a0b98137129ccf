package app.imagepick;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewHolder;
import app.di.ViewModelComponentImpl;
import app.hilt.ComponentHolder;
import app.prefs.SharedPrefs;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;

import com.facebook.internal.o0_2;

/**
 * Fragment base that injects once on attach and hands out a context wrapped in its component
 * manager.
 */
public abstract class BaseHiltFragment<T extends ViewHolder> extends BaseFragment<T> implements ComponentHolder {

    public boolean contextReady;

    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.j_2 componentManager;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, this returns null instead of a
        // wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.j_2(context, this);
            // The flag is read after the wrapper exists. Once it is true, getContext keeps
            // returning the wrapper even when super's context is gone.
            contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    // Resolves the fragment's dependencies from the generated component once.
    public final void inject() {
        if (!injected) {
            // The flag is set first because both onAttach overloads call inject, so the body runs
            // at most once per instance.
            injected = true;
            SaveResultCoroutine lvm = (SaveResultCoroutine) generatedComponent();
            ImageZoomFragment imageFragment = (ImageZoomFragment) this;
            SharedPrefs sharedPrefs = (SharedPrefs) ((ViewModelComponentImpl) lvm).appComponent.prefsProvider.get();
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
        // Each inflation wraps a new manager around the inflater, separate from the cached
        // componentManager.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a component built under the lock
        // visible to other threads, and it is built at most once.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return generatedComponent.x();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j_2 componentManager = this.componentManager;
        // The first attach always passes because no manager exists yet. Later attaches fail unless
        // g_2.b on the manager returns this same activity.
        CommonUtilsKt.checkState(componentManager == null || dagger.hilt.android.internal.managers.g_2.b(componentManager) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
