package app.album;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.j_2;

import app.util.CommonUtilsKt;

import app.ui2.BaseDialogFragment;

import app.binding.ViewHolder;

import app.hilt.ComponentHolder;

/**
 * Hilt support: wraps the context, inflater and view-model factory, and injects at most once.
 */
public abstract class BaseHiltBottomSheet<T extends ViewHolder> extends BaseDialogFragment<T> implements ComponentHolder {

    public j_2 componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public volatile g_2 generatedComponentCache;
    public boolean usesCustomContext;


    @Override
    public final Context getContext() {
        // Before attach this returns null, unless usesCustomContext was set on an earlier attach.
        if (super.getContext() == null && !usesCustomContext) {
            return null;
        } else {
            this.ensureComponentManager();
            // Callers get the wrapping j_2, never the raw host context.
            return this.componentManager;
        }
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Created only once; later calls keep the context from the first attach.
        if (this.componentManager == null) {
            this.componentManager = new j_2(super.getContext(), this);
            this.usesCustomContext = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // injected keeps injection to one run when both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) this.generatedComponent();
            // Assumes SetAlbumBottomSheet is the concrete class; other subclasses fail this cast.
            SetAlbumBottomSheet setAlbumBottomSheet = (SetAlbumBottomSheet) this;
            generatedInjector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, not the bare host context.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: with the volatile field and lock, the g_2 is built at most once.
        if (this.generatedComponentCache == null) {
            synchronized (this.lock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new g_2(this);
                }
            }
        }
        return this.generatedComponentCache.x();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final j_2 componentManager = this.componentManager;
        // Fails if a retained fragment is re-attached to a different activity.
        CommonUtilsKt.checkState(componentManager == null || g_2.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            GeneratedInjector generatedInjector = (GeneratedInjector) this.generatedComponent();
            SetAlbumBottomSheet setAlbumBottomSheet = (SetAlbumBottomSheet) this;
            generatedInjector.getClass();
        }
    }
}
