/*
 * Hilt activity base that gives a ViewBinding-based AppActivity its dependency component and view
 * model factory. One ActivityComponentManager is created lazily by whichever of onCreate or
 * generatedComponent runs first, using double-checked locking on componentLock. onCreate goes
 * further only when the Application implements GeneratedComponentManager: it keeps the manager's
 * SavedStateHandleHolder and fills it with default creation extras if the holder reports itself
 * invalid. onDestroy clears that same holder.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchScannedImageActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
   /**
    * Assigned only inside the componentLock block; volatile so the unlocked null check never sees
    * a partly built manager.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public SavedStateHandleHolder componentManager;
   public boolean injected = false;

   public Hilt_SearchScannedImageActivity() {
      addOnContextAvailableListener(new ContextAvailableCallback(this, 9));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory, so view models for this activity are created through
      // DefaultViewModelFactories.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (getApplication() instanceof GeneratedComponentManager) {
         if (generatedComponentManager == null) {
            synchronized (componentLock) {
               if (generatedComponentManager == null) {
                  generatedComponentManager = new ActivityComponentManager(this);
               }
            }
         }
         // The holder is saved in componentManager so onDestroy can clear it; extras are set only
         // when it is invalid.
         if ((componentManager = generatedComponentManager.getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Stays null if onCreate skipped setup because the Application is not a
      // GeneratedComponentManager.
      SavedStateHandleHolder holder = componentManager;
      if (holder != null) {
         holder.clear();
      }
   }

   @Override
   public final Object generatedComponent() {
      if (generatedComponentManager == null) {
         synchronized (componentLock) {
            if (generatedComponentManager == null) {
               generatedComponentManager = new ActivityComponentManager(this);
            }
         }
      }
      return generatedComponentManager.generatedComponent();
   }
}
