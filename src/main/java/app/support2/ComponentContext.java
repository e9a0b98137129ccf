package app.support2;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.components.ComponentRuntime;

/**
 * Holds the ML Kit component registry.
 * <p>
 * {@link #getInstance} returns the initialized singleton and throws
 * {@link IllegalStateException} when it has not been initialized.
 */
public final class ComponentContext {
	public static ComponentContext instance;
	public static final Object lock = new Object();
	public ComponentRuntime componentRegistry;

	public static ComponentContext getInstance() {
		Object lock = ComponentContext.lock;
		synchronized (lock) {
			Preconditions.checkState(ComponentContext.instance != null,
				"MlKitContext has not been initialized");
			return Preconditions.checkNotNull(ComponentContext.instance);
		}
	}

	/**
	 * Fails once this object is no longer the current singleton, and when the registry has not
	 * been set.
	 */
	public final Object get(Class<?> retType) {
		Preconditions.checkState(this == ComponentContext.instance,
			"MlKitContext has been deleted");
		Preconditions.checkNotNull(componentRegistry);
		return componentRegistry.get(retType);
	}

	/**
	 * Resolved through get, so the same checks apply.
	 */
	public final Context getApplicationContext() {
		return (Context)get(Context.class);
	}
}
