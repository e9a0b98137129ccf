/*
 * Coroutine body that passes a captured list to a callback, but only while DocScanner.pending is
 * true. Unlike ApplyActionCoroutine and UpdateValueCoroutine, it leaves the flag set, so later
 * checks still see it as pending. The body never suspends.
 */
package app.documents;

import java.util.ArrayList;

public final class SubmitListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 $action;
    public final ArrayList $items;

    public SubmitListCoroutine(kotlin.jvm.functions.Function1 action, ArrayList items, kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
        this.$action = action;
        this.$items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubmitListCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        // Each created copy holds the same list reference as this instance.
        return new SubmitListCoroutine(this.$action, this.$items, _completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (DocScanner.pending) {
            // The list handed to the action is the same reference captured at construction.
            this.$action.invoke(this.$items);
        }
        return kotlin.Unit.INSTANCE;
    }
}
