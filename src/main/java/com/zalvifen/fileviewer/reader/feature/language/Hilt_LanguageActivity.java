/*
 * Base activity that attaches a Dagger Hilt activity component to the language screen. The
 * component manager is created lazily under double-checked locking, either in onCreate or on the
 * first generatedComponent call, whichever comes first. When the application supplies components,
 * onCreate fetches the manager's SavedStateHandleHolder and gives it default creation extras.
 * onDestroy clears that holder. A context-available listener registered in the constructor runs
 * during the androidx onCreate flow.
 */
package com.zalvifen.fileviewer.reader.feature.language;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import inject.ContextListener;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_LanguageActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so a thread that sees a non-null value outside the lock also sees a fully built
     * manager; both lazy paths depend on this.
     */
    public volatile ActivityComponentManager generatedComponentManager;
    /**
     * Stays null when the application does not implement GeneratedComponentManager, which is why
     * onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LanguageActivity() {
        this.generatedComponentManager = null;
        this.componentLock = new Object();
        this.injected = false;
        // Registered here because androidx fires context-available callbacks inside
        // super.onCreate, before any subclass setup runs.
        this.addOnContextAvailableListener(new ContextListener(this, 15));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested through this activity are resolved
        // by DefaultViewModelFactories, with the original factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component setup is skipped entirely unless the application exposes components; in that
        // case componentManager is never assigned.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            if (this.generatedComponentManager == null) {
                synchronized (this.componentLock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new ActivityComponentManager(this);
                    }
                }
            }

            this.componentManager = this.generatedComponentManager.getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid, so an existing
            // valid holder keeps its current extras.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.componentManager != null) {
            this.componentManager.clear();
        }

    }

    @Override
    public final Object generatedComponent() {
        // Same lazy double-checked creation as in onCreate, so this can run before onCreate
        // without creating a second manager.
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
