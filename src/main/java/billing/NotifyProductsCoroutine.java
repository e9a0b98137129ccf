/*
 * Delivers a finished product list to every registered listener through onProductsLoaded, one
 * after another in list order. The mode 0 QueryResultHandler launches it on the main dispatcher
 * after storing the list in the manager and marking products LOADED, so the list holds both the
 * in-app and the subscription items.
 */
package billing;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotifyProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager repository;
    public final ArrayList<ProductItem> products;

    public NotifyProductsCoroutine(final BillingManager repository, final ArrayList<ProductItem> products, final Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.products = products;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final NotifyProductsCoroutine coroutine = (NotifyProductsCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new NotifyProductsCoroutine(this.repository, this.products, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Each listener receives the same ArrayList instance that the manager keeps as products,
        // so a listener that edits it changes the manager's list too.
        final Iterator iterator = this.repository.listeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return Unit.INSTANCE;
            }
            ((BillingListener) iterator.next()).onProductsLoaded(this.products);
        }
    }
}
