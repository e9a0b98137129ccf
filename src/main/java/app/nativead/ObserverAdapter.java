/*
 * Adapts a one-argument function to a LiveData Observer and forwards each changed value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as one observer.
 */
package app.nativead;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.target;
    }

    public final int kind;
    public final Function1 target;

    public ObserverAdapter(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        this.target.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Anything that is not both an Observer and a FunctionAdapter is unequal.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }

        Function1 thisTarget = this.target;
        Function1 otherTarget = ((ObserverAdapter) (FunctionAdapter) other).target;
        return Intrinsics.areEqual(thisTarget, otherTarget);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

}
