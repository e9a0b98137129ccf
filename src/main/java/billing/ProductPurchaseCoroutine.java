/*
 * A Kotlin suspend lambda taking a scope and a continuation. invoke builds a fresh copy bound to
 * that continuation through create and runs its body straight away; the body logs the product id
 * and appends the purchase to the manager's list.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Records the purchase of a consumable in-app product among the manager's purchases. */
public final class ProductPurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final String productId;
    public final BillingManager repository;

    public ProductPurchaseCoroutine(final Purchase purchase, final String productId, final BillingManager repository, final Continuation completion) {
        super(2, completion);
        this.purchase = purchase;
        this.productId = productId;
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // The copy carries the same purchase, id and manager, so this instance can be invoked
        // again.
        final ProductPurchaseCoroutine coroutine = (ProductPurchaseCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ProductPurchaseCoroutine(this.purchase, this.productId, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the value it was resumed with is a failure.
        ResultKt.throwOnFailure(result);
        Log.d("log_billing123", "product purchased: " + this.productId);
        // The add holds the manager's monitor, so it is serialized with any other code that locks
        // the same manager.
        synchronized (this.repository) {
            this.repository.purchases.add(this.purchase);
        }
        return Unit.INSTANCE;
    }
}
