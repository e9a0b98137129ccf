/*
 * Posts a fresh UpdateRecentEvent on the default EventBus and returns Unit; it holds no state and
 * does not suspend.
 */
package app.documents;

import events.UpdateRecentEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;

public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SendEventCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEventCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEventCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reaches only subscribers registered for UpdateRecentEvent at this moment; with none
        // registered, EventBus by default posts a NoSubscriberEvent instead.
        EventBus.getDefault().post(new UpdateRecentEvent());
        return Unit.INSTANCE;
    }
}
