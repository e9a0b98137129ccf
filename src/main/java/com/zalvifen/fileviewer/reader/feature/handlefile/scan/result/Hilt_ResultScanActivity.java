/*
 * Base for the scan result screen that supplies a Hilt activity component. The component manager
 * is built lazily under one shared lock by whichever of generatedComponent or onCreate runs first.
 * onCreate then takes its SavedStateHandleHolder, and onDestroy clears that holder. The default
 * ViewModel factory is wrapped so view models get the activity's Hilt factory on top of the
 * framework default.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.result;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ResultScanActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    public SavedStateHandleHolder componentHolder;
    /**
     * Volatile so the unlocked null check in the double-checked locking sees a fully published
     * manager from another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_ResultScanActivity() {
        // Registers a callback through the activity's context-available listeners, which
        // ComponentActivity runs once a context is attached.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager (double-checked locking)
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only set up when the application itself exposes a generated component;
        // otherwise componentHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (lock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            componentHolder = componentManager.getSavedStateHandleHolder();
            // An invalid holder gets fresh default creation extras from this activity.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }
}
