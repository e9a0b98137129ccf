/*
 * Supplies the Hilt wiring beneath the search screen's list activity. The constructor registers a
 * context-available listener. onCreate lazily builds the activity component manager and prepares
 * its saved-state handle holder, and onDestroy clears that holder again. generatedComponent shares
 * the same lazily built manager, so whichever of onCreate or generatedComponent runs first creates
 * it and the other reuses it. The default ViewModel factory is wrapped so that Hilt's activity
 * factory sits in front of the superclass one.
 */
package com.zalvifen.fileviewer.reader.feature.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import injection.ContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchActivity<T extends ViewBinding> extends BaseListFileActivity<T> implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked locking below hands other threads a fully built manager; it
    * stays null until first needed.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder componentManager;

   public Hilt_SearchActivity() {
     super();

     // ComponentActivity fires this listener inside super.onCreate, so it runs before the
     // component manager setup in onCreate below.
     addOnContextAvailableListener(new ContextAvailableListener(this, 17));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // Nothing is set up when the application is not a component manager; componentManager then
     // stays null and onDestroy skips clearing it.
     if (getApplication() instanceof GeneratedComponentManager) {
       if (this.generatedComponentManager == null) {
         synchronized (this.componentManagerLock) {
           if (this.generatedComponentManager == null) {
             this.generatedComponentManager = new ActivityComponentManager(this);
           }
         }
       }
       this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
       // A holder that reports itself invalid is given this activity's default ViewModel creation
       // extras.
       if (this.componentManager.isInvalid()) {
         this.componentManager.setExtras(getDefaultViewModelCreationExtras());
       }
     }
   }

   @Override
   public final void onDestroy() {
     super.onDestroy();
     if (this.componentManager != null) {
       this.componentManager.clear();
     }
   }

   @Override
   public final Object generatedComponent() {
     // Same lazy, lock-guarded creation as in onCreate, so the manager is built at most once.
     if (this.generatedComponentManager == null) {
       synchronized (this.componentManagerLock) {
         if (this.generatedComponentManager == null) {
           this.generatedComponentManager = new ActivityComponentManager(this);
         }
       }
     }
     return this.generatedComponentManager.generatedComponent();
   }
}
