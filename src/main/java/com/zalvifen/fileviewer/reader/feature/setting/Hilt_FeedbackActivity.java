/*
 * Gives an AppActivity subclass its Hilt activity component. A context-available listener is
 * registered at construction. onCreate creates the activity component manager on demand and
 * readies its saved-state handle holder, while onDestroy clears the holder. Both onCreate and
 * generatedComponent go through one lock-guarded lazy initialisation, so only one manager ever
 * exists per instance. Hilt's activity factory wraps the inherited default ViewModel factory.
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

public abstract class Hilt_FeedbackActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
   /**
    * Volatile because it is read outside the lock in the double-checked pattern; it stays null
    * until onCreate or generatedComponent first needs it.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder componentManager;

   public Hilt_FeedbackActivity() {
     super();

     // Registered in the constructor so that it fires during super.onCreate, before onCreate
     // continues.
     addOnContextAvailableListener(new ContextListener(this, 18));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     // When the application is not a component manager this block is skipped, and componentManager
     // remains null.
     if (getApplication() instanceof GeneratedComponentManager) {
       if (this.generatedComponentManager == null) {
         synchronized (this.componentManagerLock) {
           if (this.generatedComponentManager == null) {
             this.generatedComponentManager = new ActivityComponentManager(this);
           }
         }
       }
       this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
       // Only an invalid holder is seeded with the activity's default creation extras.
       if (this.componentManager.isInvalid()) {
         this.componentManager.setExtras(getDefaultViewModelCreationExtras());
       }
     }
   }

   @Override
   public final void onDestroy() {
     super.onDestroy();
     // The null check covers the case where onCreate skipped setup.
     if (this.componentManager != null) {
       this.componentManager.clear();
     }
   }

   @Override
   public final Object generatedComponent() {
     // Shares the lazy creation with onCreate, so calling this first simply builds the manager
     // earlier.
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
