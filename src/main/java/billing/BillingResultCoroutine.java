/*
 * A coroutine body that holds a PurchaseRecorder and a BillingResult. invoke builds a fresh
 * instance through create and runs invokeSuspend straight away with Unit, so the body finishes on
 * the calling thread without ever suspending. The body rethrows a failed resume result and reads
 * the response code only when a recorder is present.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class BillingResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseRecorder recorder;
    public final BillingResult billingResult;

    public BillingResultCoroutine(final PurchaseRecorder recorder, final BillingResult billingResult, final Continuation completion) {
        super(2, completion);
        this.recorder = recorder;
        this.billingResult = billingResult;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final BillingResultCoroutine coroutine = (BillingResultCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new BillingResultCoroutine(this.recorder, this.billingResult, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // With a null recorder the BillingResult is never touched, so a null billingResult can
        // only fail the body when a recorder is set.
        if (this.recorder != null) {
            final int responseCode = this.billingResult.getResponseCode();
        }
        return Unit.INSTANCE;
    }
}
