/*
 * Hilt base for a plain AppCompatActivity that supplies its dependency component and a view-model
 * factory routed through DefaultViewModelFactories. The ActivityComponentManager is built once, on
 * demand, by onCreate or generatedComponent, using a locked second null check. onCreate stores the
 * manager's SavedStateHandleHolder only when the Application is itself a
 * GeneratedComponentManager, and gives it creation extras when invalid. onDestroy then clears it.
 * Unlike the sibling bases, onCreate and onDestroy are not final, so subclasses may override them.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchScannedPdfActivity extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Volatile, paired with componentLock, so at most one manager is published and every thread
    * sees it complete.
    */
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public SavedStateHandleHolder componentManager;
   public boolean injected = false;

   public Hilt_SearchScannedPdfActivity() {
      addOnContextAvailableListener(new ContextAvailableCallback(this, 10));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (getApplication() instanceof GeneratedComponentManager) {
         if (generatedComponentManager == null) {
            synchronized (componentLock) {
               if (generatedComponentManager == null) {
                  generatedComponentManager = new ActivityComponentManager(this);
               }
            }
         }
         // Assignment and validity check are combined; extras go in only when the holder is not
         // yet valid.
         if ((componentManager = generatedComponentManager.getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Null if the activity never reached the holder setup in onCreate, so clear is skipped.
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
