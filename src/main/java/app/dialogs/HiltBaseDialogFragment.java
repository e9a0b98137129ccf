package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.binding.ViewHolder;
import app.di.ViewModelComponentImpl;
import app.hilt.HiltGeneratedComponentOwner;
import app.prefs.SharedPrefs;
import app.ui2.BaseDialogFragment;
import app.util.CommonUtilsKt;

/**
 * Base for injected dialog fragments. It uses the same context, inflater and component handling as
 * HiltBaseFragment2.
 */
public abstract class HiltBaseDialogFragment<T extends ViewHolder> extends BaseDialogFragment<T> implements HiltGeneratedComponentOwner {
    public dagger.hilt.android.internal.managers.j_2 componentManager;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false. Otherwise it
        // returns the wrapped componentManager.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final androidx.lifecycle.j1_2 getDefaultViewModelProviderFactory() {
        return com.facebook.internal.o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.j_2(super.getContext(), this);
            this.contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    // Injection runs once per instance.
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            OptionBottomDialogInjector optionBottomDialogInjector = (OptionBottomDialogInjector) generatedComponent();
            OptionBottomDialog optionBottomDialog = (OptionBottomDialog) this;
            SharedPrefs sharedPrefs = (SharedPrefs) ((ViewModelComponentImpl) optionBottomDialogInjector).singletonComponent.sharedPrefsProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.j_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation under componentLock. The field is volatile so the built manager
        // is visible across threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.generatedComponentManager.x();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.j_2 currentManager = this.componentManager;
        // If a manager already exists, the check must hold for this activity. Otherwise checkState
        // fails with the message below.
        CommonUtilsKt.checkState(currentManager == null || dagger.hilt.android.internal.managers.g_2.b(currentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
