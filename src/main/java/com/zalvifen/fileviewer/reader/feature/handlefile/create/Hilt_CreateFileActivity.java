package com.zalvifen.fileviewer.reader.feature.handlefile.create;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.i_2;

import listeners.PageNumberHandler;

import binding.ViewHolder;

import di.GeneratedComponentHolder;

/**
 * Base class that lazily creates one component manager per activity instance. It also ties the
 * stored creation extras to the activity lifecycle.
 */
public abstract class Hilt_CreateFileActivity<T extends ViewHolder> extends AppActivity<T> implements GeneratedComponentHolder {
    public i_2 componentManager;
    public volatile dagger.hilt.android.internal.managers.b_2 activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_CreateFileActivity() {
        addOnContextAvailableListener(new PageNumberHandler(this, 2));
    }

    @androidx.annotation.NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentHolder, setup is skipped entirely and
        // componentManager stays null.
        if (getApplication() instanceof GeneratedComponentHolder) {
            // The volatile field plus this lock make only one instance get created. onCreate and
            // generatedComponent then share it.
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
                // The extras are set only after super.onCreate and cleared in onDestroy, so the
                // holder does not keep them past the activity.
                componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i_2 holder = componentManager;
        if (holder != null) {
            // The null check covers instances whose onCreate skipped setup.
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
