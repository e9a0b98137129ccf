package billing;

import com.android.billingclient.api.Purchase;

import app.docviewer.TaskEventHandler;

public final class ConsumeCoroutine extends el.g_2 implements ll.p_2 {
    public final Purchase purchase;
    public final r7.d_2 billingClient;
    public final BillingManager repository;
    public final PurchaseRecorder recorder;

    public ConsumeCoroutine(final Purchase purchase,
                     final r7.d_2 billingClient,
                     final BillingManager repository,
                     final PurchaseRecorder recorder,
                     final cl.f completion) {
        super(2, completion);
        this.purchase = purchase;
        this.billingClient = billingClient;
        this.repository = repository;
        this.recorder = recorder;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final ConsumeCoroutine coroutine = (ConsumeCoroutine) this.p(scope, (cl.f) completion);
        final zk.k_2 unit = zk.k_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(final Object value, final cl.f completion) {
        return new ConsumeCoroutine(this.purchase, this.billingClient, this.repository, this.recorder, completion);
    }

    @Override
    public final Object s(final Object result) {
        dl.a_2 state = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        final String token = this.purchase.b();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        final r7.b_2 consumeParams = new r7.b_2(0);
        consumeParams.b = token;
        this.billingClient.a(new TaskEventHandler(this.repository, this.purchase, this.recorder, 12), consumeParams);
        return zk.k_2.a;
    }
}
