/*
 * Hilt base for TemplateListFragment: it wraps the host context and each layout inflater with the
 * fragment's component, creates the component manager once, and runs injectIfNeeded from both
 * onAttach overloads. ensureComponentManager builds the wrapper on the first call to getContext or
 * onAttach and keeps it, so onAttach(Activity) can reject a later activity that differs from the
 * one wrapped.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import app.di.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import prefs.SharedPrefs;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;

/**
 * Hilt base of {@link TemplateListFragment}: wraps the fragment context and resolves its component.
 */
public abstract class HiltFragmentBase<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
  public android.content.ContextWrapper componentContext;

  /**
   * When false, getContext returns null while the fragment has no host; the value comes from
   * isFragmentGetContextFixEnabled when the wrapper is created.
   */
  public boolean disableGetContextFix;

  /**
   * volatile plus componentLock gives double-checked creation, so concurrent callers of
   * generatedComponent share one manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  /**
   * Sets injected before resolving, so whichever onAttach runs first does the work and the other
   * skips it. The cast means only TemplateListFragment may extend this class; any other subclass
   * throws ClassCastException here. SharedPrefs is obtained from the singleton component's
   * provider.
   */
  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
      TemplateListFragment fragment = (TemplateListFragment) this;
      SharedPrefs prefs = (SharedPrefs) ((ViewModelComponentImpl) injector).singletonComponent.sharedPrefsProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes every view inflated through this fragment see the component-aware context
    // instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper componentContext = this.componentContext;
    // a retained fragment must not be attached to another activity
    CommonUtilsKt.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectIfNeeded();
  }
}
