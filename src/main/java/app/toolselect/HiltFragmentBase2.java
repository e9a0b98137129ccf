package app.toolselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.di.ComponentProvider;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;
import app.viewbinding.ViewHolder;

import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Usable only as the base of ToolSelectFragmentAlt: both onAttach overloads cast this to
 * ToolSelectFragmentAlt, so any other subclass fails on attach.
 */
public abstract class HiltFragmentBase2<T extends ViewHolder> extends BaseFragment<T> implements ComponentProvider {
    public j_2 componentManager;
    public boolean contextInitialized;
    public volatile g_2 generatedComponentHolder;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no host context and contextInitialized is false.
        // Otherwise the component manager is returned in place of the raw context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final j1_2 getDefaultViewModelProviderFactory() {
        return o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Built once per instance. The flag is read from the same host context at that moment.
        if (this.componentManager == null) {
            this.componentManager = new j_2(super.getContext(), this);
            this.contextInitialized = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override // app.di.ComponentProvider
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile so another thread never sees a partly
        // built holder.
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new g_2(this);
                }
            }
        }
        return this.generatedComponentHolder.x();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 j_2Var = this.componentManager;
        // The first attach passes because no manager exists yet. Reattaching to a different
        // Activity fails here.
        CommonUtilsKt.checkState(j_2Var == null || g_2.b(j_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // In androidx, onAttach(Context) calls onAttach(Activity), so both overloads can run for
        // one attach. This flag limits the component lookup to once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PageNumberHandler pageNumberHandler = (PageNumberHandler) generatedComponent();
        ToolSelectFragmentAlt toolSelectFragmentAlt = (ToolSelectFragmentAlt) this;
        // getClass throws a NullPointerException if the component is null.
        pageNumberHandler.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get their context from a new j_2 built from the parent
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        PageNumberHandler pageNumberHandler = (PageNumberHandler) generatedComponent();
        ToolSelectFragmentAlt toolSelectFragmentAlt = (ToolSelectFragmentAlt) this;
        pageNumberHandler.getClass();
    }
}
