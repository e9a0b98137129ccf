/*
 * Bottom-sheet base that ties a view-binding dialog to Hilt's fragment component and fills
 * DiscountDialog's dependencies by hand. Each onAttach overload first wraps the host context
 * through injectIfNeeded and then calls injectFields. injectFields pulls SharedPrefs and a
 * BillingManager from the singleton component, which it reaches through the fragment component.
 * getContext and onGetLayoutInflater return Hilt context wrappers, and generatedComponent creates
 * the component manager lazily, once per instance.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.AppComponentImpl;
import app.di.ViewModelComponentImpl;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import billing.BillingManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import prefs.SharedPrefs;
import androidx.viewbinding.ViewBinding;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDiscountDialog<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;
    public ContextWrapper injectManager;
    public boolean injected;

    @Override
    public final Context getContext() {
        // Yields null only while there is no base context and `injected` is false. Otherwise it
        // builds the wrapper on first use and keeps returning that same instance.
        if (super.getContext() == null && !injected) {
            return null;
        } else {
            injectIfNeeded();
            return injectManager;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (injectManager == null) {
            Context context = super.getContext();
            injectManager = FragmentComponentManager.createContextWrapper(context, this);
            injected = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    public final void injectFields() {
        // Runs at most once per instance, because either attach overload may reach it during the
        // same attach. The casts require the component to be a ViewModelComponentImpl and this
        // dialog to be a DiscountDialog.
        if (!injectedFlag) {
            injectedFlag = true;
            ViewModelComponentImpl injectedFragment = (ViewModelComponentImpl) generatedComponent();
            DiscountDialog discountDialog = (DiscountDialog) this;
            ViewModelComponentImpl viewModelComponent = (ViewModelComponentImpl) injectedFragment;
            AppComponentImpl appComponent = viewModelComponent.singletonComponent;
            // The BillingManager is read from networkProvider and cast, so that provider must
            // yield a BillingManager.
            discountDialog.sharedPref = (SharedPrefs) appComponent.sharedPrefsProvider.get();
            discountDialog.billingManager = (BillingManager) appComponent.networkProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second null check under componentLock means that concurrent
        // first callers end up sharing one FragmentComponentManager.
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
        ContextWrapper manager = injectManager;
        // Passes checkState a condition that is true only if no wrapper exists yet, or if the
        // wrapper's activity is the activity now attaching. Reattaching a retained instance to a
        // new activity breaks it.
        CommonUtilsKt.checkState(manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        injectFields();
    }
}
