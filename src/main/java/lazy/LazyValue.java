/*
 * Double-checked lazy holder. The volatile value starts at the private UNSET marker, so null is a
 * valid computed result. getValue runs the initializer under the object's lock until one call
 * returns, stores that result and then drops the initializer.
 */
package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value computed once, on first use, by its initializer (thread safe). */
public final class LazyValue<T> implements Lazy<T> {
    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // Cleared after use, so the initializer and whatever it captures can be collected.
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
