/*
 * Gives the permission bottom sheet a Hilt component: it wraps the host context and every inflater
 * so views see that component, builds the component manager once, and injects on first attach.
 * getContext and both onAttach overloads go through ensureComponentManager, so whichever runs
 * first creates the wrapper and the others reuse it. The injected flag is shared by both onAttach
 * overloads, so injection happens at most once per instance.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;

/**
 * Hilt base of {@link PermissionDialogFragment}: wraps the fragment context and resolves its component.
 */
public abstract class HiltDialogFragmentBase<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Set from isFragmentGetContextFixEnabled when the wrapper is built; while false, getContext
   * returns null whenever the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Written under componentLock and declared volatile so the double-checked creation in
   * generatedComponent publishes a fully built manager to other threads.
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

  /**
   * Builds the wrapper on first use only; since it is kept afterwards, onAttach(Activity) can
   * compare its activity with a newly attaching one.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
    }
  }

  /**
   * Subclasses that override this method must call up to it first so the fragment gets its component.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      Object injector = generatedComponent();
      // The cast means only PermissionDialogFragment may extend this class; any other subclass
      // throws ClassCastException on attach.
      PermissionDialogFragment fragment = (PermissionDialogFragment) this;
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
    ContextWrapper componentContext = this.componentContext;
    // a retained fragment must not be attached to another activity
    CommonUtilsKt.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      Object injector = generatedComponent();
      PermissionDialogFragment fragment = (PermissionDialogFragment) this;
      injector.getClass();
    }
  }
}
