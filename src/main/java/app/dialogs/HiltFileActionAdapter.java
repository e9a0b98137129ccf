package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.hilt.HiltGeneratedComponentOwner;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import app.viewbinding.ViewHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for a bottom sheet. It wraps the host context, builds the component lazily and injects
 * once per instance.
 */
public abstract class HiltFileActionAdapter<T extends ViewHolder> extends BaseBottomSheet<T> implements HiltGeneratedComponentOwner {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;
    public dagger.hilt.android.internal.managers.j_2 injectManager;
    public boolean injected;

    /**
     * Gives null only when there is no host context and the captured fix flag is false. Otherwise
     * it gives the wrapper, creating it on demand.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            injectIfNeeded();
            return injectManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.facebook.internal.o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper once. injected records isFragmentGetContextFixEnabled for the context
     * present at that call.
     */
    public final void injectIfNeeded() {
        if (injectManager == null) {
            Context context = super.getContext();
            injectManager = new dagger.hilt.android.internal.managers.j_2(context, this);
            injected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    /**
     * This overload is not final. A subclass that overrides it without calling super skips
     * injection here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // The flag stops a second injection when both onAttach overloads run.
        if (!injectedFlag) {
            injectedFlag = true;
            ActionListener injectedFragment = (ActionListener) generatedComponent();
            FileActionAdapter component = ((FileActionAdapter) this);
            injectedFragment.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(baseInflater, this));
    }

    /**
     * Volatile field plus lock, so concurrent callers share a single FragmentComponentManager.
     */
    @Override
    public final Object generatedComponent() {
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
        dagger.hilt.android.internal.managers.j_2 manager = injectManager;
        // Re-attaching is allowed only to the activity the existing wrapper already belongs to.
        CommonUtilsKt.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injectedFlag) {
            injectedFlag = true;
            ActionListener injectedFragment = (ActionListener) generatedComponent();
            FileActionAdapter component = ((FileActionAdapter) this);
            injectedFragment.getClass();
        }
    }
}
