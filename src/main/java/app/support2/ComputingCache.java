package app.support2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for a cache that computes values from a key.
 * <p>
 * Calls to {@link #get} are synchronized and may block on calls to {@link #create}.
 *
 *
 * @param <K>
 * 		type of key in the cache
 * @param <V>
 * 		type of value in the cache
 *
 */
public abstract class ComputingCache<K, V> {

	private final Map<K, V> values = new HashMap<>();

	/**
	 * Called when the value associated with {@code key} is not available in the cache.
	 * Calls to {@link #get(Object)} will block until this method returns.
	 *
	 * @return the newly computed value associated with {@code key}
	 */
	public abstract V create(K key);

	/**
	 * Gets the value associated with {@code key}. If there is no such value, {@link #create} will
	 * be called and the result will be associated with the key.
	 *
	 * @return the value associated with {@code key}
	 */
	@NonNull
	@KeepForSdk
	public V get(@NonNull K key) {
		// create runs while the lock is held, so a slow create blocks every other get on this
		// cache. containsKey is checked rather than a null result, so a null from create is cached
		// too.
		synchronized (values) {
			if (values.containsKey(key)) {
				return values.get(key);
			}
			V value = create(key);
			values.put(key, value);
			return value;
		}
	}
}
