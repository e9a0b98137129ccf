package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.binding.ViewHolder;
import app.di.GeneratedComponentHolder;
import app.ui2.BaseDialogFragment;

import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.j_2;

import app.util.CommonUtilsKt;

/**
 * Hilt base for QualityBottomDialog. Both onAttach overloads cast this to that type, so no other
 * subclass can attach.
 */
public abstract class BaseHiltFragment<T extends ViewHolder> extends BaseDialogFragment<T> implements GeneratedComponentHolder {
    public j_2 componentManager;
    public boolean contextReady;
    /**
     * This field is volatile so the double-checked read in generatedComponent sees a fully built
     * object.
     */
    public volatile dagger.hilt.android.internal.managers.g_2 generatedComponent;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Before attachment, and without the context fix, this returns null like a plain fragment.
        // Otherwise it returns the wrapping manager, never the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The manager is built only once, so later calls keep the first context.
        if (this.componentManager == null) {
            this.componentManager = new j_2(super.getContext(), this);
            this.contextReady = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Both onAttach overloads may run for one attach, and this flag makes injection happen
        // only once.
        if (!this.injected) {
            this.injected = true;
            PageNumberHandler pageNumberHandler = (PageNumberHandler) generatedComponent();
            QualityBottomDialog qualityBottomDialog = (QualityBottomDialog) this;
            pageNumberHandler.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a wrapping context so views inflated here get that context
        // instead of the bare one.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    // Creates the component manager once, with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return this.generatedComponent.x();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 manager = this.componentManager;
        // A second attach to a different activity fails here, while reattaching to the same
        // activity passes.
        CommonUtilsKt.checkState(manager == null || dagger.hilt.android.internal.managers.g_2.b(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            PageNumberHandler pageNumberHandler = (PageNumberHandler) generatedComponent();
            QualityBottomDialog qualityBottomDialog = (QualityBottomDialog) this;
            pageNumberHandler.getClass();
        }
    }
}
