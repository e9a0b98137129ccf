/*
 * Provides the Hilt activity-component plumbing for an AppActivity subclass. The constructor adds
 * a context-available listener. onCreate obtains the lazily created activity component manager and
 * prepares its saved-state handle holder, and onDestroy clears that holder. generatedComponent and
 * onCreate use the same double-checked lock, so the manager is created only once whichever runs
 * first. The inherited ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.zalvifen.fileviewer.reader.feature.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import inject.ContextListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SettingActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
   /**
    * Volatile so that the unlocked first read in the double-checked locking sees a completely
    * constructed manager.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder componentManager;

   public Hilt_SettingActivity() {
     super();

     // Fires once the context is available, which happens inside super.onCreate.
     addOnContextAvailableListener(new ContextListener(this, 19));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // Without a component-manager application no holder is fetched, so onDestroy finds
     // componentManager null.
     if (getApplication() instanceof GeneratedComponentManager) {
       if (this.generatedComponentManager == null) {
         synchronized (this.componentManagerLock) {
           if (this.generatedComponentManager == null) {
             this.generatedComponentManager = new ActivityComponentManager(this);
           }
         }
       }
       this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
       // Extras are supplied only when the holder says it is invalid, leaving a valid holder
       // untouched.
       if (this.componentManager.isInvalid()) {
         this.componentManager.setExtras(getDefaultViewModelCreationExtras());
       }
     }
   }

   @Override
   public final void onDestroy() {
     super.onDestroy();
     // Guards the case where onCreate never assigned a holder.
     if (this.componentManager != null) {
       this.componentManager.clear();
     }
   }

   @Override
   public final Object generatedComponent() {
     // Reuses the manager from onCreate if one exists; otherwise it creates it under the lock.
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
