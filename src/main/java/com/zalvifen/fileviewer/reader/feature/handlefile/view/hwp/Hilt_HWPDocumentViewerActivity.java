/*
 * Hilt base for the HWP viewer activity, built on AppCompatActivity. It holds one
 * ActivityComponentManager, created lazily under componentLock by whichever of generatedComponent
 * or onCreate needs it first. onCreate fills the saved-state holder with the default creation
 * extras when needed, and onDestroy clears it. HWPDocumentViewerActivity builds its FileViewModel
 * with the factory returned by getDefaultViewModelProviderFactory here.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listeners.ContextReadyListener;

public abstract class Hilt_HWPDocumentViewerActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check sees a manager that another thread assigned inside the
     * lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The manager is created once, on first use.
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated inside the lock, so two threads that both found null still
                // create only one manager.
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
        // Passes the AppCompat default factory to Hilt, which returns the factory the subclass
        // uses for its view model.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_HWPDocumentViewerActivity() {
        super();
        // Registered during construction, so the listener exists before the context-available
        // callbacks fire.
        addOnContextAvailableListener(new ContextReadyListener(this, 14));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped entirely unless the application implements GeneratedComponentManager. In that
        // case savedComponent stays null and onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            savedComponent = componentManager.getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid. A holder that is already valid
            // keeps its current extras.
            if (savedComponent.isInvalid()) {
                savedComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release the creation extras held by the saved component.
        if (savedComponent != null) {
            savedComponent.clear();
        }
    }
}
