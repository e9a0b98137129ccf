/*
 * A bottom-sheet base that performs Hilt setup in its own code. It keeps a context wrapper and a
 * component manager, both created lazily, and injectIfNeeded runs once from whichever onAttach
 * override reaches it first. That step casts this to ExitDialogFragment and the component to
 * ViewModelComponentImpl, then obtains SharedPrefs from the singleton component's provider.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.di.ViewModelComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import prefs.SharedPrefs;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;

public abstract class HiltInjectedFragment<T extends ViewBinding> extends BaseBottomSheet<T> implements GeneratedComponentManager {
   public android.content.ContextWrapper componentManager;
   public boolean hasInjectedContext;
   /**
    * Volatile and built lazily, so a half-constructed manager is never visible to other threads
    * through the unlocked check.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
   public final Object componentLock;
   /**
    * False from construction until the first attach; it is never reset in this class.
    */
   public boolean injected;

   public HiltInjectedFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.hasInjectedContext) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Creates the wrapper only once; hasInjectedContext is computed at the same moment from the
    * base context.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasInjectedContext = CommonUtilsKt.isFragmentGetContextFixEnabled(super.getContext());
      }
   }

   /**
    * Not final, unlike getContext: a subclass override must call super, or the wrapper setup and
    * injection are skipped.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectIfNeeded();
   }

   /**
    * The cloned inflater carries the Hilt wrapper context, so inflated views resolve against this
    * fragment's component.
    */
   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponent == null) {
         synchronized(this.componentLock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   /**
    * The cast to ExitDialogFragment fails with ClassCastException for any other subclass; the
    * component must be a ViewModelComponentImpl.
    */
   public final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         Object generatedComponent = generatedComponent();
         ExitDialogFragment exitDialogFragment = (ExitDialogFragment)this;
         ViewModelComponentImpl viewModelComponentImpl = (ViewModelComponentImpl) generatedComponent;
         SharedPrefs sharedPrefs = (SharedPrefs) viewModelComponentImpl.singletonComponent.sharedPrefsProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper fragmentComponentManager = this.componentManager;
      // Holds when no wrapper exists yet or when the wrapper belongs to the same activity;
      // otherwise checkState gets a false condition and the reattach message.
      CommonUtilsKt.checkState(fragmentComponentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectIfNeeded();
   }
}
