/*
 * Coroutine body that posts a new UpdateRecentEvent, which carries no payload, to the default
 * EventBus and then finishes with Unit without suspending.
 */
package app.documents;

import events.UpdateRecentEvent;

public final class PostEmptyEventCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public PostEmptyEventCoroutine(kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PostEmptyEventCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        // The lambda captures nothing, so create only binds the new continuation.
        return new PostEmptyEventCoroutine(_completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the body is resumed with a failure, so the event is posted
        // only on a normal resume.
        kotlin.ResultKt.throwOnFailure(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateRecentEvent());
        return kotlin.Unit.INSTANCE;
    }
}
