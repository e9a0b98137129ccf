/*
 * Hilt base for a ViewBinding AppActivity that exposes an activity-scoped component and wraps the
 * default view model factory. The component manager is shared by onCreate and generatedComponent
 * and is created by whichever runs first, with double-checked locking on componentLock. onCreate
 * acts only when the Application implements GeneratedComponentManager: it caches the manager's
 * SavedStateHandleHolder in componentManager and seeds it with default creation extras if it
 * reports invalid. onDestroy clears the cached holder.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PdfSignViewActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
   /**
    * Read without the lock first; volatile makes that fast-path read see the instance written
    * under componentLock.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public SavedStateHandleHolder componentManager;
   public boolean injected = false;

   public Hilt_PdfSignViewActivity() {
      addOnContextAvailableListener(new ContextAvailableCallback(this, 11));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Delegates to DefaultViewModelFactories with the superclass factory as the fallback it
      // wraps.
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
         // Caching the holder here is what lets onDestroy clear it later; extras are applied only
         // to an invalid holder.
         if ((componentManager = generatedComponentManager.getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Null when onCreate did no setup, for example because the Application is not a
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
