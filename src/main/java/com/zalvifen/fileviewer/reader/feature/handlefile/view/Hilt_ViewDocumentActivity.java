/*
 * Hilt base for the document viewer activity, built on DocBaseActivity. It owns one
 * ActivityComponentManager, created lazily by whichever of generatedComponent or onCreate runs
 * first, and guarded by componentLock. onCreate prepares the manager's saved-state holder, and
 * onDestroy clears it. getDefaultViewModelProviderFactory routes view model creation through
 * Hilt's activity factory.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listeners.ContextReadyListener;

public abstract class Hilt_ViewDocumentActivity extends DocBaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a manager published inside the lock is seen by threads that check it outside
     * the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The manager is created once, on first use.
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public SavedStateHandleHolder savedComponent;

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models asked for with the default factory go
        // through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_ViewDocumentActivity() {
        super();
        // The listener is registered in the constructor, so it is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ContextReadyListener(this, 13));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The holder setup below runs only when the application itself implements
        // GeneratedComponentManager. It uses the same locked lazy creation as generatedComponent.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            savedComponent = componentManager.getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid, so a holder that is
            // already valid keeps its extras.
            if (savedComponent.isInvalid()) {
                savedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the creation extras held by the saved component.
        if (savedComponent != null) {
            savedComponent.clear();
        }
    }
}
