/*
 * Base dialog fragment that connects a view-binding dialog to Hilt's fragment component. On
 * attach, injectIfNeeded wraps the host context once, and then, once per instance,
 * generatedComponent builds the component. getContext and onGetLayoutInflater hand out Hilt
 * context wrappers, so lookups and inflated views go through that component. Both attach paths
 * cast this to SetDefaultAppDialog, so the concrete instance must be one.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseDialogFragment;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;
    public android.content.ContextWrapper injectManager;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Returns null only while the base fragment has no context and `injected` is false.
        // Otherwise the wrapper is created on the first call and the same one is returned
        // afterwards. When `injected` was set, that includes the time after the base context is
        // gone.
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
        // Both onAttach overloads can run during a single attach, so injectedFlag limits the
        // component lookup and cast to the first pass.
        if (!injectedFlag) {
            injectedFlag = true;
            Object injectedFragment = generatedComponent();
            SetDefaultAppDialog component = (SetDefaultAppDialog) this;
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
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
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
        // The condition given to checkState holds only when no wrapper exists yet, or when the
        // existing wrapper's activity is the one now attaching. A fragment reused under another
        // activity would otherwise keep its old context.
        CommonUtilsKt.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injectedFlag) {
            injectedFlag = true;
            Object injectedFragment = generatedComponent();
            SetDefaultAppDialog component = (SetDefaultAppDialog) this;
            injectedFragment.getClass();
        }
    }
}
