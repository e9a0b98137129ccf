/*
 * Works through each purchase from a successful update. For every purchase it logs the product ids
 * and looks up the first product id in the manager's knownInAppIds; on a match it launches
 * ProductPurchaseCoroutine on the IO dispatcher. Separately, any purchase not yet acknowledged
 * gets a ConsumeCoroutine on the IO dispatcher. Both launches are fire-and-forget, so this loop
 * finishes before their work does.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import callbacks.RecorderCallback;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager repository;
    public final List<Purchase> purchases;
    /**
     * Set by create from the scope value passed in by launch; invokeSuspend reads it back as a
     * CoroutineScope.
     */
    public Object scope;


    public ProcessPurchasesCoroutine(final List<Purchase> purchases,
                              final BillingManager repository,
                              final Continuation completion) {
        super(2, completion);
        this.purchases = purchases;
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final ProcessPurchasesCoroutine coroutine = (ProcessPurchasesCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        final ProcessPurchasesCoroutine coroutine = new ProcessPurchasesCoroutine(this.purchases, this.repository, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        final Iterator<Purchase> purchases = this.purchases.iterator();
        while (purchases.hasNext()) {
            final Purchase purchase = purchases.next();
            // The purchase text carries its token, so only the product ids are logged
            Log.d("log_ConsumeParams", "billingResponseOk: " + purchase.getProducts());
            final Iterator productIds = purchase.getProducts().iterator();
            final BillingManager repository = this.repository;
            // Only the first product id is matched: a purchase with several ids is looked up by
            // its first alone, and one with none skips the lookup.
            if (productIds.hasNext()) {
                final String next1 = (String) productIds.next();
                // Linear search that leaves next2 as the matching id or null. Example: first id
                // "coins" with knownInAppIds ["gems","coins"] stops on the second entry; with
                // ["gems"] the search runs out and leaves null.
                final Iterator iterator2 = ((Iterable) repository.knownInAppIds).iterator();
                String next2;
                while (true) {
                    if (!iterator2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = (String) iterator2.next();
                    if (Intrinsics.areEqual(next1, next2)) {
                        break;
                    }
                }
                if (next2 != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductPurchaseCoroutine(purchase, next1, repository, null));
                }
            }
            // The consume step depends only on acknowledgement, not on the known-id match, so an
            // unacknowledged purchase with an unknown id is still consumed.
            if (!purchase.isAcknowledged()) {
                final BillingClient billingClient = repository.billingClient;
                // An uninitialized billingClient throws here and ends the whole loop, so purchases
                // after this one are not handled.
                if (billingClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
                final RecorderCallback consumeParams = new RecorderCallback(0);
                // Each purchase gets its own RecorderCallback, passed to ConsumeCoroutine and from
                // there to the consume result handler.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumeCoroutine(purchase, billingClient, repository, consumeParams, null));
            }
        }
        return Unit.INSTANCE;
    }
}
