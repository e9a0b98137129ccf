/*
 * Runs one refresh of the user's owned purchases as a coroutine body on a BillingManager. The body
 * marks the manager's load state as loading, then starts the in-app purchase query and passes its
 * results to a QueryResultHandler. invoke makes a fresh instance through create and runs that body
 * straight away; the body returns Unit without suspending.
 */
package billing;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Loads the purchases the user owns: the in-app ones first, then (handler mode 1) the subscriptions. */
public final class QueryPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The manager whose state and billing client the body reads and writes; create copies it into
     * each new instance.
     */
    public final BillingManager repository;

    /**
     * The 2 is this lambda's arity, matching Function2's scope and completion arguments.
     */
    public QueryPurchasesCoroutine(final BillingManager repository, final Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final QueryPurchasesCoroutine coroutine = (QueryPurchasesCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new QueryPurchasesCoroutine(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows at once if this coroutine was resumed with a failed result.
        ResultKt.throwOnFailure(result);
        // Set before the query starts, so anything watching loadState sees loading while results
        // are pending.
        this.repository.loadState = SubscriptionLoadState.LOADING;
        final BillingClient billingClient = this.repository.billingClient;
        // If the manager's billing client was never set up, this raises
        // UninitializedPropertyAccessException instead of querying.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Each run gives the handler a new empty list, so results from earlier runs are not mixed
        // in.
        BillingManager.queryPurchases(this.repository, billingClient, "inapp", new QueryResultHandler(1, this.repository, new ArrayList()));
        return Unit.INSTANCE;
    }
}
