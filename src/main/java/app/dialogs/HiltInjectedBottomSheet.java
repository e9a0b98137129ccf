/*
 * Bottom-sheet base that links a view-binding dialog to Hilt's fragment component. On attach,
 * injectIfNeeded creates one context wrapper, and on the first attach pass only,
 * generatedComponent is built and this is cast to HiddenVaultDialog. getContext and
 * onGetLayoutInflater return Hilt wrappers, so context lookups and inflated views use that
 * component. The component manager itself is created lazily, at most once per instance.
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

public abstract class HiltInjectedBottomSheet<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;
    public android.content.ContextWrapper injectManager;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Null comes back only while no base context exists and `injected` is false. Every other
        // call lazily creates the wrapper and hands back that same object from then on.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // injectedFlag makes this block run once, even when both attach overloads are called for
        // the same attach. The cast means the instance must be a HiddenVaultDialog.
        if (!injectedFlag) {
            injectedFlag = true;
            Object injectedFragment = generatedComponent();
            HiddenVaultDialog component = (HiddenVaultDialog) this;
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
        // Lazy creation with double-checked locking on componentLock. Volatile guarantees that a
        // thread skipping the lock sees a completely constructed manager.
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
        // The condition requires that any wrapper from a previous attach belongs to this same
        // activity. That holds trivially on the first attach, when no wrapper exists.
        CommonUtilsKt.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injectedFlag) {
            injectedFlag = true;
            Object injectedFragment = generatedComponent();
            HiddenVaultDialog component = (HiddenVaultDialog) this;
            injectedFragment.getClass();
        }
    }
}
