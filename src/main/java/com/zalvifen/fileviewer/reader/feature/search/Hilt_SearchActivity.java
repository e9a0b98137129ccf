package com.zalvifen.fileviewer.reader.feature.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextListener;

import viewbinding.ViewHolder;

import injection.ComponentManager;

/**
 * Base for SearchActivity that lazily builds one ActivityComponentManager and exposes its
 * component through ComponentManager.
 */
public abstract class Hilt_SearchActivity<T extends ViewHolder> extends BaseListFileActivity<T> implements ComponentManager {
   public volatile ActivityComponentManager generatedComponentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public SavedStateHandleHolder componentManager;

   public Hilt_SearchActivity() {
     super();

     addOnContextAvailableListener(new ContextListener(this, 17));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     return o0_2.v(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     if (getApplication() instanceof ComponentManager) {
       // Double-checked locking on the volatile field makes sure only one manager is ever created,
       // even if generatedComponent() runs at the same time.
       if (this.generatedComponentManager == null) {
         synchronized (this.componentManagerLock) {
           if (this.generatedComponentManager == null) {
             this.generatedComponentManager = new ActivityComponentManager(this);
           }
         }
       }
       this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
       // Extras are attached only when the holder reports itself invalid. If the Application is
       // not a ComponentManager, componentManager stays null.
       if (this.componentManager.isInvalid()) {
         this.componentManager.a = getDefaultViewModelCreationExtras();
       }
     }
   }

   @Override
   public final void onDestroy() {
     super.onDestroy();
     // The null check covers an activity whose onCreate never set up the holder.
     if (this.componentManager != null) {
       this.componentManager.a = null;
     }
   }

   @Override
   public final Object generatedComponent() {
     // Uses the same lazy creation as onCreate, so calling this before onCreate still returns a
     // component.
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
