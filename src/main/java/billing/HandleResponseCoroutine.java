/*
 * Turns a purchase update from the billing client into listener callbacks. The update's response
 * code picks one callback, which is sent to every registered listener in list order; on OK it also
 * launches ProcessPurchasesCoroutine on the IO dispatcher with the same purchase list. As with the
 * other coroutine classes here, invoke copies the instance through create and runs the body in one
 * step.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class HandleResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager repository;
    public final List<Purchase> purchases;
    public final BillingResult billingResult;

    public HandleResponseCoroutine(final BillingManager repository,
                            final BillingResult billingResult,
                            final List<Purchase> purchases,
                            final Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final HandleResponseCoroutine coroutine = (HandleResponseCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new HandleResponseCoroutine(this.repository, this.billingResult, this.purchases, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final BillingResult billingResult = this.billingResult;
        // A null billingResult ends the coroutine with an exception from checkNotNull before any
        // listener is reached.
        Intrinsics.checkNotNull(billingResult);
        final BillingManager repository = this.repository;
        final List<Purchase> purchases = this.purchases;
        final Collection collection = purchases;
        // Listeners are only notified when the update carries purchases
        if (collection != null && !collection.isEmpty()) {
            // Codes follow BillingClient.BillingResponseCode: 0 OK, 1 USER_CANCELED, 6 ERROR, 7
            // ITEM_ALREADY_OWNED; any other code notifies no one.
            final int responseCode = billingResult.getResponseCode();
            // The loops below walk the manager's live listener ArrayList, so a listener that adds
            // or removes listeners inside its callback can make the iterator throw
            // ConcurrentModificationException.
            final ArrayList<BillingListener> listeners = repository.listeners;
            switch (responseCode) {
                case 0:
                    for (BillingListener listener : listeners) {
                        listener.onConnected();
                    }
                    // Listeners hear onConnected before the purchases are processed; the
                    // processing runs in its own coroutine, so its work may still be pending when
                    // the callbacks return.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPurchasesCoroutine(purchases, repository, null));
                    break;
                case 1:
                    for (BillingListener listener : listeners) {
                        listener.onUserCanceled();
                    }
                    break;
                case 6:
                    for (BillingListener listener : listeners) {
                        listener.onBillingError();
                    }
                    break;
                case 7:
                    for (BillingListener listener : listeners) {
                        listener.onItemAlreadyOwned();
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
