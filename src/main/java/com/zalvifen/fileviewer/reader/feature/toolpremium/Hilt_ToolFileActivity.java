/*
 * Binds a view-binding activity to a Hilt activity component through one lazily built
 * ActivityComponentManager, shared by onCreate and generatedComponent. When the application
 * manages components itself, onCreate keeps the manager's SavedStateHandleHolder and supplies it
 * with default extras if needed, and onDestroy clears it. View models come from a factory wrapped
 * by Hilt.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import callbacks.ContextAvailableCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ToolFileActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    /**
     * Null unless onCreate ran under a component-managing application, so onDestroy null-checks it
     * before clearing.
     */
    public SavedStateHandleHolder componentManager;
    /**
     * Volatile, so the check done before taking the lock cannot see a partly constructed manager.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ToolFileActivity() {
        // Added in the constructor so it runs when the context first becomes available during
        // creation.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 22));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, which keeps every subclass on the Hilt-wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.generatedComponentManager == null) {
                synchronized (this.componentManagerLock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = this.generatedComponentManager.getSavedStateHandleHolder();
            this.componentManager = holder;
            // Only an invalid holder is given the default view-model creation extras. A valid one
            // is left untouched.
            if (holder.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentManager;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The same double-checked creation as onCreate, so both paths share one manager no matter
        // which runs first.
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
