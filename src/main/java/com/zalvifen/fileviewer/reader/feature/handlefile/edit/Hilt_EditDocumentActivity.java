package com.zalvifen.fileviewer.reader.feature.handlefile.edit;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.AppNUIActivityEx;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.i_2;

import listeners.PageNumberHandler;

import di.GeneratedComponentHolder;

/**
 * Base class that lazily creates one component manager per activity instance. It also ties the
 * stored creation extras to the activity lifecycle.
 */
public abstract class Hilt_EditDocumentActivity extends AppNUIActivityEx implements GeneratedComponentHolder {
    public i_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.b_2 activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_EditDocumentActivity() {
        addOnContextAvailableListener(new PageNumberHandler(this, 3));
    }

    @androidx.annotation.NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Not final here, so a subclass that overrides it must call super or the manager is never set
     * up.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentHolder, setup is skipped and
        // componentManager stays null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            // The volatile field plus this lock make onCreate and generatedComponent share one
            // instance.
            if (activityComponentManager == null) {
                synchronized (componentManagerLock) {
                    if (activityComponentManager == null) {
                        activityComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
                    }
                }
            }

            i_2 holder = activityComponentManager.b();
            componentManager = holder;

            if (holder.a()) {
                // The extras are stored only after super.onCreate and are released in onDestroy.
                componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        i_2 holder = componentManager;
        // The null check covers instances whose onCreate skipped setup.
        if (holder != null) {
            holder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as in onCreate; whichever method runs first creates the
        // manager.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return activityComponentManager.x();
    }
}
