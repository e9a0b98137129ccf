package com.zalvifen.fileviewer.reader.feature.handlefile.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.AppNUIActivityEx;
import com.facebook.internal.o0_2;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.i_2;

import listeners.ContextReadyListener;

/**
 * Base activity that owns the component manager and keeps view-model creation extras for the
 * activity's lifetime.
 */
public abstract class Hilt_ViewDocumentActivity extends AppNUIActivityEx implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        // The manager is created once, on first use.
        if (componentManager == null) {
            // Double-checked locking: the volatile field plus the second null test under the lock
            // stop two threads from each creating a manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.x();
    }

    public i_2 savedComponent;

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_ViewDocumentActivity() {
        super();
        // Registered in the constructor so it runs as soon as a context becomes available.
        addOnContextAvailableListener(new ContextReadyListener(this, 13));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that is a ComponentHolder gets this setup; otherwise savedComponent
        // stays null, which onDestroy tolerates.
        if (getApplication() instanceof ComponentHolder) {
            // The same lazy creation as getComponent, so whichever runs first creates the manager.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                    }
                }
            }
            savedComponent = componentManager.b();
            if (savedComponent.a()) {
                savedComponent.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the creation extras held by the saved component.
        if (savedComponent != null) {
            savedComponent.a = null;
        }
    }
}
