package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The consume answer (the billing job of the left-out TaskEventHandler, mode 12): the result goes
 * to the recorder on IO (not awaited), then the purchase is acknowledged through the manager.
 */
public final class ConsumeResultHandler implements ConsumeResponseListener {
    public final BillingManager billingManager;
    public final Purchase purchase;
    public final PurchaseRecorder recorder;

    public ConsumeResultHandler(BillingManager billingManager, Purchase purchase, PurchaseRecorder recorder) {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.recorder = recorder;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Log.d("log_billing123", "acknowledgePurchaseParams thread: " + Thread.currentThread());
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BillingResultCoroutine(recorder, billingResult, null));
        billingManager.acknowledge(purchase);
    }
}
