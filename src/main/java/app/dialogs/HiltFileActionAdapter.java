/*
 * Bottom-sheet base that gives a view-binding dialog a Hilt fragment component. Attaching, by
 * either overload, first wraps the host context once through injectIfNeeded, then builds the
 * component through generatedComponent on the first pass only. getContext and onGetLayoutInflater
 * route context and inflation through Hilt wrappers. The attach paths cast this to
 * DeleteFileDialog, so that is the subclass this base expects. onAttach(Context) is left
 * non-final, unlike the other overrides.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFileActionAdapter<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;
    public android.content.ContextWrapper injectManager;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Gives null only when the fragment has no base context and `injected` is false. Any other
        // call creates the wrapper if needed and returns it, reusing it on later calls.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            injectIfNeeded();
            return injectManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (injectManager == null) {
            Context context = super.getContext();
            injectManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            injected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // The Context overload and the Activity overload can both fire for one attach;
        // injectedFlag keeps the component lookup and the DeleteFileDialog cast to a single run.
        if (!injectedFlag) {
            injectedFlag = true;
            Object injectedFragment = generatedComponent();
            DeleteFileDialog component = ((DeleteFileDialog) this);
            injectedFragment.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The check inside componentLock
        // stops a racing thread from making a second one, and volatile makes the finished manager
        // visible to other threads.
        if (componentManager == null)
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = injectManager;
        // True when no wrapper exists yet, or when the existing wrapper wraps the same activity. A
        // fragment kept across activities fails this condition.
        CommonUtilsKt.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injectedFlag) {
            injectedFlag = true;
            Object injectedFragment = generatedComponent();
            DeleteFileDialog component = ((DeleteFileDialog) this);
            injectedFragment.getClass();
        }
    }
}
