/*
 * Adds Hilt activity plumbing under BaseListFileActivity. The ActivityComponentManager is created
 * lazily, either in onCreate or in generatedComponent, whichever is called first. Hilt's default
 * ViewModel factory wraps the superclass factory. The saved-state holder is fetched in onCreate
 * and cleared in onDestroy.
 */
package com.zalvifen.fileviewer.reader.feature.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import injection.ContextAvailableListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DetailActivity<T extends ViewBinding> extends BaseListFileActivity<T> implements GeneratedComponentManager {
    public SavedStateHandleHolder componentManager;
    /**
     * volatile together with componentLock gives double-checked locking, so only one manager is
     * ever created even if two threads race.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_DetailActivity() {
        // The listener is registered in the constructor so that it runs once a context is
        // available, before onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component setup happens only when the Application is itself a Hilt component manager.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.generatedComponentManager == null) {
                synchronized (this.componentLock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }
            this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
            // An invalid holder gets its ViewModel creation extras filled in before any view model
            // is requested.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentManager;
        // componentManager stays null when onCreate skipped setup, hence the check.
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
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
