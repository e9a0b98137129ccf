/*
 * Four-argument function that casts its second argument to a binding and its last two to Integer,
 * checks that the binding is not null, and returns Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function4;

import app.util.CommonUtilsKt;

public final class BindingUpdater implements Function4 {

    @Override
    public final Object invoke(Object item, Object holder, Object first, Object second) {
        // A wrong type in any cast throws ClassCastException, and a null Integer throws on
        // unboxing.
        androidx.viewbinding.ViewBinding binding = (androidx.viewbinding.ViewBinding) holder;
        ((Integer) first).intValue();
        ((Integer) second).intValue();
        CommonUtilsKt.checkNotNullParameter(binding, "v");
        return kotlin.Unit.INSTANCE;
    }
}
