/*
 * Hilt base for CreateFileFragment: it lazily builds a context wrapper holding the fragment's
 * component and hands it out from getContext and from a cloned layout inflater. Both onAttach
 * overloads create the wrapper if needed and inject once, guarded by the shared injected flag.
 * onAttach(Activity) also checks that the wrapped activity is the one now attaching.
 */
package app.ui.fragment;

import app.di.ViewModelComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseFragment;
import app.util.CommonUtilsKt;

/**
 * Hilt base of {@link CreateFileFragment}: wraps the fragment context and resolves its component.
 */
public abstract class HiltFragmentLegacy<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
  public android.content.ContextWrapper componentContext;

  /**
   * Read only by getContext: while false, a fragment without a host context yields null rather
   * than a wrapper.
   */
  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Returning null here avoids building a wrapper around a missing base context.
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

  /**
   * super.getContext is used rather than the overridden getContext, since the override would call
   * back into this method.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
      // The cast ties this base to CreateFileFragment; attaching any other subclass throws
      // ClassCastException.
      CreateFileFragment fragment = (CreateFileFragment) this;
      // fails fast when no component is available
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock for speed and again inside it, so two threads cannot both
    // create a manager.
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
    // checkState fails with the message below when the stored wrapper belongs to a different
    // activity than the one attaching.
    android.content.ContextWrapper componentContext = this.componentContext;
    // a retained fragment must not be attached to another activity
    CommonUtilsKt.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ViewModelComponentImpl injector = (ViewModelComponentImpl) generatedComponent();
      CreateFileFragment fragment = (CreateFileFragment) this;
      injector.getClass();
    }
  }
}
