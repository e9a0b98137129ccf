package images;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.hilt.HiltGeneratedComponentOwner;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;
import app.viewbinding.ViewHolder;

import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Base for Hilt-injected fragments. The component context and generated component are created
 * lazily, and injection runs at most once.
 */
public abstract class HiltBaseFragment<T extends ViewHolder> extends BaseFragment<T> implements HiltGeneratedComponentOwner {
    public j_2 componentContext;
    public boolean parentContextFlag;
    public volatile g_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapped context is built only once. Later calls keep the first one even if the host
     * context changes.
     */
    private void initComponentManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new j_2(context, this);
            this.parentContextFlag = CommonUtilsKt.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null, unless parentContextFlag was set earlier; in
        // that case the stored wrapper is returned.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentContext;
        }
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return o0_2.A(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // The injected flag makes the two onAttach overloads inject only once between them.
        if (!this.injected) {
            this.injected = true;
            ImagesFragment_GeneratedInjector injector = (ImagesFragment_GeneratedInjector) this.generatedComponent();
            ImagesFragment fragment = (ImagesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new j_2(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unsynchronised first check see a
        // fully built manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new g_2(this);
                }
            }
        }

        return this.generatedComponentManager.x();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 context = this.componentContext;
        // Attaching again to a different activity fails this check, so fragments of this type must
        // not be retained across hosts.
        CommonUtilsKt.checkState(context == null || g_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ImagesFragment_GeneratedInjector injector = (ImagesFragment_GeneratedInjector) this.generatedComponent();
            ImagesFragment fragment = (ImagesFragment) this;
            injector.getClass();
        }
    }
}
