/*
 * Starts the product load chain. It marks products as loading, gathers the in-app ids to ask for
 * and issues an "inapp" query whose results go to a mode 1 QueryResultHandler. That handler then
 * issues the subscription query and keeps filling the same list.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadInAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager repository;

    public LoadInAppCoroutine(final BillingManager repository, final Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        final LoadInAppCoroutine coroutine = (LoadInAppCoroutine) this.create(scope, (Continuation) completion);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new LoadInAppCoroutine(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.repository.productLoadState = ProductLoadState.LOADING;
        // Fresh accumulator shared by the in-app handler and the later subscription handler; it
        // becomes the published product list.
        final ArrayList temp = new ArrayList();
        final ArrayList<String> list = new ArrayList<>();
        // inAppIds come first, then knownInAppIds; duplicates are not removed, so an id present in
        // both lists is sent twice.
        list.addAll((Collection<? extends String>) this.repository.inAppIds);
        list.addAll((Collection<? extends String>) this.repository.knownInAppIds);
        final BillingClient billingClient = this.repository.billingClient;
        // An uninitialized billingClient throws here, before any query, and productLoadState stays
        // at LOADING.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        final QueryResultHandler handler = new QueryResultHandler(1, this.repository, temp);
        BillingManager.queryItems(this.repository, billingClient, "inapp", list, handler);
        return Unit.INSTANCE;
    }
}
