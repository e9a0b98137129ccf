/*
 * Consumes one purchase through the Play Billing client. It builds ConsumeParams from the purchase
 * token and hands them to consumeAsync, which returns at once; the result arrives later at a
 * ConsumeResultHandler built from the same manager, purchase and recorder. The coroutine itself
 * never suspends and completes as soon as the request is queued.
 */
package billing;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingClient;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import com.android.billingclient.api.Purchase;


public final class ConsumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final BillingClient billingClient;
    public final BillingManager repository;
    public final PurchaseRecorder recorder;

    public ConsumeCoroutine(final Purchase purchase,
                     final BillingClient billingClient,
                     final BillingManager repository,
                     final PurchaseRecorder recorder,
                     final Continuation completion) {
        super(2, completion);
        this.purchase = purchase;
        this.billingClient = billingClient;
        this.repository = repository;
        this.recorder = recorder;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final ConsumeCoroutine coroutine = (ConsumeCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ConsumeCoroutine(this.purchase, this.billingClient, this.repository, this.recorder, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final String token = this.purchase.getPurchaseToken();
        // A missing token ends the coroutine with IllegalArgumentException before any request is
        // sent, so the purchase stays unconsumed.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        final ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(token);
        // The handler carries the purchase and recorder so the asynchronous callback acts on this
        // exact purchase; nothing here waits for or checks the consume outcome.
        this.billingClient.consumeAsync(consumeParams.build(), new ConsumeResultHandler(this.repository, this.purchase, this.recorder));
        return Unit.INSTANCE;
    }
}
