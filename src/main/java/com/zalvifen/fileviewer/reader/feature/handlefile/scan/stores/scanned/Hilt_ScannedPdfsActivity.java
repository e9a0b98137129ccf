package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.i_2;

import callbacks.ContextAvailableCallback;

import binding.ViewHolder;

import hilt.ComponentHolder;

public abstract class Hilt_ScannedPdfsActivity<T extends ViewHolder> extends AppActivity<T> implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public i_2 savedStateHandleHolder;

    public Hilt_ScannedPdfsActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 7));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Component setup runs only when the application itself is a ComponentHolder. Otherwise
        // savedStateHandleHolder stays null, and onDestroy checks for that.
        if (getApplication() instanceof ComponentHolder) {
            // This is double-checked locking. The volatile field lets later reads skip the lock,
            // and the second check inside the lock stops two threads from each creating a manager.
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                    }
                }
            }
            savedStateHandleHolder = componentManager.b();
            // The creation extras are stored only when savedStateHandleHolder.a() returns true.
            if (savedStateHandleHolder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null if onCreate skipped setup because the application is not a ComponentHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is the same lazy creation as in onCreate, so whichever of the two runs first
        // creates the single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.x();
    }
}
