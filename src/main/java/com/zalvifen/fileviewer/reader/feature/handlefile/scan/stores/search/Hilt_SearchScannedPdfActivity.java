package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;

import components.ComponentHolder;

/**
 * Base for the search-scanned-PDF screen. It extends AppCompatActivity directly and creates its
 * component manager lazily, once per instance.
 */
public abstract class Hilt_SearchScannedPdfActivity extends AppCompatActivity implements ComponentHolder {
   /**
    * Volatile so that the unlocked first read sees a fully constructed manager.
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
      return o0_2.v(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (getApplication() instanceof ComponentHolder) {
         if (generatedComponentManager == null) {
            // Double-checked under componentLock, shared with generatedComponent, so only one
            // manager is ever created.
            synchronized (componentLock) {
               if (generatedComponentManager == null) {
                  generatedComponentManager = new ActivityComponentManager(this);
               }
            }
         }
         if ((componentManager = generatedComponentManager.getSavedStateHandleHolder()).isInvalid()) {
            componentManager.a = getDefaultViewModelCreationExtras();
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = componentManager;
      if (holder != null) {
         holder.a = null;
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
