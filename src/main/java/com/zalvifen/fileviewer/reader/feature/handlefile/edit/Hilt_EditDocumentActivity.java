/*
 * Base for the document-editing activity that attaches the activity's injection component on top
 * of DocBaseActivity. The ActivityComponentManager is created once and lazily, from either
 * onCreate or generatedComponent, with double-checked locking on componentManagerLock over a
 * volatile field. onCreate stores the manager's SavedStateHandleHolder, gives it default
 * view-model creation extras when it is invalid, and onDestroy clears it. Unlike the create and
 * hidden-vault bases, onCreate and onDestroy here are not final.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.edit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.DocBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import listeners.ContextReadyListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_EditDocumentActivity extends DocBaseActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder componentManager;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_EditDocumentActivity() {
        // Registered in the constructor so that the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new ContextReadyListener(this, 3));
    }

    @androidx.annotation.NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A subclass override must call super, or the holder is never stored and later never cleared.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentManager, setup is skipped and
        // componentManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (activityComponentManager == null) {
                synchronized (componentManagerLock) {
                    // Re-checking under the lock keeps two threads that both saw null from
                    // creating two managers.
                    if (activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }

            SavedStateHandleHolder holder = activityComponentManager.getSavedStateHandleHolder();
            componentManager = holder;

            // Default view-model creation extras are supplied only when the holder reports itself
            // invalid.
            if (holder.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SavedStateHandleHolder holder = componentManager;
        // A null holder means onCreate skipped setup, so there is nothing to clear.
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // This uses the same lazy creation as onCreate, so it is valid to call before onCreate.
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
