/*
 * Base activity that connects an AppActivity subclass to a Hilt ActivityComponentManager, which is
 * built lazily and shared by onCreate and generatedComponent. The manager is built at most once,
 * under componentManagerLock, and stored in a volatile field, so whichever path runs first builds
 * it and the other reuses it. onCreate then fetches the SavedStateHandleHolder, which onDestroy
 * clears. Unlike the sibling bases, onCreate and onDestroy are not final here, so a subclass that
 * overrides them must call super to keep the holder set and cleared.
 */
package com.zalvifen.fileviewer.reader.manipulation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import inject.ContextListener;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainDocumentActivity<T extends ViewBinding> extends AppActivity<T> implements GeneratedComponentManager {
	
	public SavedStateHandleHolder componentManager;
	public final Object componentManagerLock = new Object();
	public boolean injected = false;

	public Hilt_MainDocumentActivity() {
		// Registered in the constructor so the listener is queued before a context becomes
		// available; the number 25 is passed to ContextListener unchanged.
		addOnContextAvailableListener(new ContextListener(this, 25));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup happens only when the Application itself implements GeneratedComponentManager;
		// otherwise componentManager stays null and onDestroy skips clearing.
		if (getApplication() instanceof GeneratedComponentManager) {
			if (componentManagerInstance == null) {
				synchronized (componentManagerLock) {
					if (componentManagerInstance == null) {
						componentManagerInstance = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
					}
				}
			}
			componentManager = componentManagerInstance.getSavedStateHandleHolder();
			// A holder that reports itself invalid receives this activity's default ViewModel
			// creation extras.
			if (componentManager.isInvalid()) {
				componentManager.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SavedStateHandleHolder manager = componentManager;
		if (manager != null) {
			manager.clear();
		}
	}

	/**
	 * Written only while holding componentManagerLock; volatile lets the unlocked first null check
	 * see a fully built manager.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerInstance;

	@Override
	public final Object generatedComponent() {
		// Unlike onCreate, this path builds the manager without checking the Application type.
		if (componentManagerInstance == null) {
			synchronized (componentManagerLock) {
				if (componentManagerInstance == null) {
					componentManagerInstance = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManagerInstance.generatedComponent();
	}
}
