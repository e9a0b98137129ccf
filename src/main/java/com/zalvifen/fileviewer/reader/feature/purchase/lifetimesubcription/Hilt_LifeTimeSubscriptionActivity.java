/*
 * Base activity that attaches a Dagger Hilt activity component to the lifetime-subscription
 * screen. The ActivityComponentManager is created lazily under double-checked locking, from either
 * onCreate or generatedComponent, whichever runs first. When the application provides components,
 * onCreate takes the manager's SavedStateHandleHolder and gives it default creation extras if the
 * holder is invalid. onDestroy clears that holder. Unlike the other component base classes in this
 * document, onDestroy is not final, so subclasses may override it; they should call super to keep
 * the clear.
 */
package com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import callbacks.ContextAvailableCallback;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_LifeTimeSubscriptionActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in both creation paths never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    /**
     * Null unless the application implements GeneratedComponentManager; onDestroy relies on that
     * null check.
     */
    public SavedStateHandleHolder componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LifeTimeSubscriptionActivity() {
        this.generatedComponentManager = null;
        this.componentLock = new Object();
        this.injected = false;
        // Runs during the androidx onCreate flow, once a context is available.
        this.addOnContextAvailableListener(new inject.ContextListener(this, 16));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation through DefaultViewModelFactories, with the superclass factory
        // passed in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without application-level components, no manager or holder is set up here.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            if (this.generatedComponentManager == null) {
                synchronized (this.componentLock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }

            this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
            // Extras are set only when the holder is invalid, so a valid holder keeps its current
            // state.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.componentManager != null) {
            this.componentManager.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Mirrors the lazy creation in onCreate, so calling this before onCreate still produces a
        // single manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }
}
