/*
 * Gives the image detail activity, built on BaseListFileActivity, its Hilt activity component and
 * view-model factory. A single ActivityComponentManager is created lazily under a double-checked
 * lock by whichever of onCreate or generatedComponent runs first. Only when the application is a
 * GeneratedComponentManager, onCreate takes the manager's SavedStateHandleHolder and fills in the
 * default creation extras if it is invalid, and onDestroy clears that holder. Unlike the component
 * methods, onCreate and onDestroy are not final, so subclasses may override them but must call
 * super to keep this setup.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import callbacks.ContextAvailableCallback;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ImageDetailActivity<T extends ViewBinding> extends BaseListFileActivity<T> implements GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock never sees a partly constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_ImageDetailActivity() {
        // Registered here so the ContextAvailableCallback is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 8));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            // The same double-checked creation as in generatedComponent, so both paths end up
            // sharing one manager.
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onCreate leaves the holder null when the application is not a
        // GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
