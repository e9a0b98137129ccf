package com.zalvifen.fileviewer.reader.feature.handlefile.scan.result;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewHolder;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.facebook.internal.o0_2;

import component.ComponentProvider;

import dagger.hilt.android.internal.managers.i_2;

import injection.InjectionListener;

/**
 * Base activity that sets up the component manager before ResultScanActivity's own code runs.
 */
public abstract class Hilt_ResultScanActivity<T extends ViewHolder> extends AppActivity<T> implements ComponentProvider {
    public i_2 componentHolder;
    /**
     * Volatile so that a thread reading a non-null value outside the lock sees a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_ResultScanActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new InjectionListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager (double-checked locking)
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.x();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only created when the application is a ComponentProvider. Otherwise
        // componentHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof ComponentProvider) {
            if (componentManager == null) {
                synchronized (lock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                    }
                }
            }
            componentHolder = componentManager.b();
            if (componentHolder.a()) {
                // Only set when the holder's a() check passes, so an existing value is not
                // replaced.
                componentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the holder drops the creation extras.
        if (componentHolder != null) {
            componentHolder.a = null;
        }
    }
}
