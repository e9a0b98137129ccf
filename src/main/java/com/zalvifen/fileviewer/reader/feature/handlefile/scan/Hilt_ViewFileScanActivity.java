/*
 * Supplies the dependency-injection plumbing that the scan activity inherits: a component manager
 * built on first need, a default view-model factory routed through Hilt's
 * DefaultViewModelFactories, and a saved-state holder tied to the activity's lifetime.
 * generatedComponent and onCreate use the same lock and the same double null check, so the manager
 * is created at most once, whichever of them runs first. onCreate then takes the holder from the
 * manager and gives it the default creation extras when it reports invalid, and onDestroy clears
 * it.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ViewFileScanActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread seeing a non-null value outside the lock also sees a fully built
     * manager, which the double-checked creation below depends on.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ViewFileScanActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 5));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // lazily created once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a generated component holder this whole block is skipped and
        // savedStateHandleHolder stays null, which is why onDestroy checks it before clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder savedStateComponent = componentManager.getSavedStateHandleHolder();
            savedStateHandleHolder = savedStateComponent;
            if (savedStateComponent.isInvalid()) {
                savedStateComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateComponent = savedStateHandleHolder;
        if (savedStateComponent != null) {
            savedStateComponent.clear();
        }
    }
}
