/*
 * Runs repeatOnLifecycleCoroutine as a two-argument suspend lambda, passing owner, the scope it
 * was launched in, state, block and itself as the continuation, and finishes with Unit once that
 * call returns. create makes a fresh instance for each launch and keeps the scope, and invoke
 * starts it at once. invokeSuspend is a two-step state machine: step 0 makes the call, and a
 * suspended call resumes into step 1, which only rethrows a failed result.
 */
package app.launch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Runs block once, the first time owner reaches state (repeatOnLifecycleCoroutine), in the launching scope. */
public final class LifecycleRepeatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner owner;
    public final Lifecycle.State state;
    public final Function2 block;
    public Object scope;
    /**
     * Holds 0 before the first run and 1 once the call is made; any other value means resume came
     * before invoke.
     */
    public int label;

    public LifecycleRepeatCoroutine(LifecycleOwner owner, Lifecycle.State state, Function2 block, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LifecycleRepeatCoroutine coroutine = new LifecycleRepeatCoroutine(this.owner, this.state, this.block, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LifecycleRepeatCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label moves to 1 before the call, so a resume after suspension takes case 1 and
                // does not repeat the call.
                this.label = 1;
                if (LifecycleRepeatCoroutineKt.repeatOnLifecycleCoroutine(this.owner, (CoroutineScope) this.scope, this.state, this.block, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
