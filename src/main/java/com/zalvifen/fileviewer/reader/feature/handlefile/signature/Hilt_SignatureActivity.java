/*
 * Hilt base for a ViewBinding AppActivity that supplies the dependency component and a view-model
 * factory built by DefaultViewModelFactories. A single ActivityComponentManager is created on
 * first need by onCreate or generatedComponent, with a second null check under componentLock.
 * onCreate only when the Application is a GeneratedComponentManager keeps the manager's
 * SavedStateHandleHolder and supplies default creation extras if it is invalid. onDestroy releases
 * it by calling clear on that cached holder.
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

public abstract class Hilt_SignatureActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
   /**
    * Volatile and written only under componentLock, so concurrent first calls create one manager
    * and readers see it complete.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public SavedStateHandleHolder componentManager;
   public boolean injected = false;

   public Hilt_SignatureActivity() {
      addOnContextAvailableListener(new ContextAvailableCallback(this, 12));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed in so DefaultViewModelFactories can wrap it for this
      // activity.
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
         // The holder fetched here is the one onDestroy clears; creation extras are set only while
         // it is invalid.
         if ((componentManager = generatedComponentManager.getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Null when onCreate skipped setup, since the Application was not a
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
