/*
 * Receives the outcome of the billing client's connection attempt and starts loading. On an OK
 * response it launches two independent coroutines on the IO dispatcher, a purchase query and the
 * in-app product load, with no ordering between them. On any other code it marks both load states
 * failed and has every listener told through onLoadFailed on the main dispatcher. The setupPending
 * flag on the shared BillingManager is cleared first in both cases.
 */
package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager repository;

    public BillingSetupListener(final BillingManager repository) {
        super();
        this.repository = repository;
    }

    public final void onBillingSetupFinished(final BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        final BillingManager repository = this.repository;
        // Cleared before branching, so the manager stops reporting setup in progress whether the
        // connection worked or not.
        repository.setupPending = false;
        if (billingResult.getResponseCode() == 0) {
            final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryPurchasesCoroutine(repository, null));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ioDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInAppCoroutine(repository, null));
        }
        else {
            repository.productLoadState = ProductLoadState.LOAD_FAILED;
            repository.subscriptionLoadState = SubscriptionLoadState.LOAD_FAILED;
            final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyListenersCoroutine(repository, null));
        }
    }

    /** The connection is made once, at start; a lost one is not reopened. */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}
