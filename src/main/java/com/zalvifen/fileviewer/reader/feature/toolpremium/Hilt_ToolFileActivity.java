package com.zalvifen.fileviewer.reader.feature.toolpremium;

import android.os.Bundle;

import androidx.lifecycle.j1_2;

import binding.ViewHolder;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.i_2;

import inject.ComponentHolder;

import listeners.ContextAvailableInjector;

/**
 * Shared base that creates the injection manager lazily, so onCreate and generatedComponent always
 * share one instance.
 */
public abstract class Hilt_ToolFileActivity<T extends ViewHolder> extends AppActivity<T> implements ComponentHolder {
    public i_2 componentManager;
    /**
     * The volatile field and the lock below form a double-checked creation, so at most one manager
     * exists per activity, whichever caller runs first.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ToolFileActivity() {
        // Registered in the constructor so the injector runs as soon as a context is available.
        addOnContextAvailableListener(new ContextAvailableInjector(this, 22));
    }

    @Override
    public final j1_2 getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a ComponentHolder, setup is skipped and componentManager
        // stays null.
        if (getApplication() instanceof ComponentHolder) {
            if (this.generatedComponentManager == null) {
                synchronized (this.componentManagerLock) {
                    if (this.generatedComponentManager == null) {
                        this.generatedComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
                    }
                }
            }
            i_2 holder = this.generatedComponentManager.b();
            this.componentManager = holder;
            if (holder.a()) {
                this.componentManager.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        i_2 holder = this.componentManager;
        // componentManager is null if onCreate skipped setup. Clearing drops the creation extras
        // stored in onCreate.
        if (holder != null) {
            holder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as onCreate, so a call made before onCreate still gets the
        // single manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return this.generatedComponentManager.x();
    }
}
