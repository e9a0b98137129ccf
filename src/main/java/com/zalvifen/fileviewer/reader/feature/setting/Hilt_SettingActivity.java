package com.zalvifen.fileviewer.reader.feature.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextListener;

import viewbinding.ViewHolder;

import injection.ComponentManager;

/**
 * Base for the settings screen. It keeps one ActivityComponentManager, created on first use, and
 * returns its component.
 */
public abstract class Hilt_SettingActivity<T extends ViewHolder> extends AppActivity<T> implements ComponentManager {
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder componentManager;

   public Hilt_SettingActivity() {
     super();

     addOnContextAvailableListener(new ContextListener(this, 19));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return o0_2.v(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     if (getApplication() instanceof ComponentManager) {
       // Double-checked locking: the volatile read avoids the lock after creation, and the second
       // check stops a duplicate manager.
       if (this.generatedComponentManager == null) {
         synchronized (this.componentManagerLock) {
           if (this.generatedComponentManager == null) {
             this.generatedComponentManager = new ActivityComponentManager(this);
           }
         }
       }
       this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
       // Extras are attached only to an invalid holder. Without a ComponentManager Application,
       // componentManager is never set.
       if (this.componentManager.isInvalid()) {
         this.componentManager.a = getDefaultViewModelCreationExtras();
       }
     }
   }

   @Override
   public final void onDestroy() {
     super.onDestroy();
     // Skipped when onCreate left the holder null.
     if (this.componentManager != null) {
       this.componentManager.a = null;
     }
   }

   @Override
   public final Object generatedComponent() {
     // Mirrors the lazy creation in onCreate, so the component is available whichever runs first.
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
