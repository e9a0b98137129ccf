/*
 * Base fragment that connects a Hilt component to ImagesFragment. It wraps the host context in a
 * component-aware ContextWrapper and hands that out from getContext and the layout inflater. It
 * also builds one FragmentComponentManager per fragment, on first demand. Both onAttach overloads
 * set up the wrapper first and then run the one-time injection block guarded by injected. The
 * default view-model factory is routed through Hilt's fragment factory.
 */
package images;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBinding;


import app.di.ViewModelComponentImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean parentContextFlag;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once, and later calls keep the first wrapper. The flag records
     * whether the fragment getContext fix is disabled for the parent context.
     */
    private void initComponentManager() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.parentContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no parent context this returns null unless parentContextFlag is set. Otherwise it
        // returns the cached wrapper, building it on first use.
        if (super.getContext() == null && !this.parentContextFlag) {
            return null;
        } else {
            this.initComponentManager();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        // injected limits this block to the first of the two onAttach overloads that reaches it.
        if (!this.injected) {
            this.injected = true;
            ViewModelComponentImpl injector = (ViewModelComponentImpl) this.generatedComponent();
            ImagesFragment fragment = (ImagesFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned against a component wrapper, so views this fragment inflates see
        // the Hilt context rather than the bare host.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is a double-checked lock: the volatile field lets most calls skip the lock, and the
        // second check under componentLock stops two racing threads from each creating a manager
        // here.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // This rejects re-attachment to a different activity: once a wrapper exists, the activity
        // it resolves to must be the one passed in.
        CommonUtilsKt.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ViewModelComponentImpl injector = (ViewModelComponentImpl) this.generatedComponent();
            ImagesFragment fragment = (ImagesFragment) this;
            injector.getClass();
        }
    }
}
