package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.BaseListFileActivity;
import com.facebook.internal.o0_2;

import dagger.hilt.android.internal.managers.i_2;

import callbacks.ContextAvailableCallback;

import binding.ViewHolder;

import hilt.ComponentHolder;

/**
 * This has the same component setup as Hilt_ScannedPdfsActivity, but onCreate and onDestroy are
 * not final here.
 */
public abstract class Hilt_ImageDetailActivity<T extends ViewHolder> extends BaseListFileActivity<T> implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public i_2 savedStateHandleHolder;

    public Hilt_ImageDetailActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 8));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return o0_2.v(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Subclasses that override this must call super, or the component manager and the creation
     * extras are never set up.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a ComponentHolder, setup is skipped and
        // savedStateHandleHolder stays null.
        if (getApplication() instanceof ComponentHolder) {
            // The volatile field plus the second check under the lock ensure only one manager is
            // ever created.
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                    }
                }
            }
            savedStateHandleHolder = componentManager.b();
            if (savedStateHandleHolder.a()) {
                savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * An override must call super so that the stored creation extras are released after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    @Override
    public final Object generatedComponent() {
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
