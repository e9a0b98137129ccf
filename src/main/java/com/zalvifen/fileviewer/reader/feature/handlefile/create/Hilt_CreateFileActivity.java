/*
 * Base for CreateFileActivity that sets up the activity's dependency-injection component when the
 * application implements GeneratedComponentManager. The ActivityComponentManager is created lazily
 * by whichever of onCreate or generatedComponent runs first, using double-checked locking on
 * componentManagerLock over a volatile field, so at most one is built. onCreate keeps the
 * manager's SavedStateHandleHolder and gives it the default view-model creation extras when it is
 * invalid, and onDestroy clears it. The view-model factory wraps the parent factory through
 * DefaultViewModelFactories.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.create;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listeners.ContextReadyListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CreateFileActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
    public SavedStateHandleHolder componentManager;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CreateFileActivity() {
        // Registered in the constructor so that the listener is already in place when the context
        // becomes available.
        addOnContextAvailableListener(new ContextReadyListener(this, 2));
    }

    @androidx.annotation.NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentManager nothing is set up,
        // componentManager stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (activityComponentManager == null) {
                synchronized (componentManagerLock) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a manager.
                    if (activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }

            SavedStateHandleHolder holder = activityComponentManager.getSavedStateHandleHolder();
            componentManager = holder;

            // An invalid holder is given the default view-model creation extras before anything
            // reads it.
            if (holder.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped setup, so the clear is guarded.
        SavedStateHandleHolder holder = componentManager;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // This uses the same lazy, locked creation as onCreate, so a call made before onCreate
        // still gets the single shared manager.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }
}
