package billing;

public final class BillingResultCoroutine extends el.g_2 implements ll.p_2 {
    public final PurchaseRecorder recorder;
    public final r7.k_2 billingResult;

    public BillingResultCoroutine(final PurchaseRecorder recorder, final r7.k_2 billingResult, final cl.f completion) {
        super(2, completion);
        this.recorder = recorder;
        this.billingResult = billingResult;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final BillingResultCoroutine coroutine = (BillingResultCoroutine) this.p(scope, (cl.f) completion);
        final zk.k_2 unit = zk.k_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final cl.f p(final Object value, final cl.f completion) {
        return new BillingResultCoroutine(this.recorder, this.billingResult, completion);
    }

    @Override
    public final Object s(final Object result) {
        dl.a_2 state = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(result);
        if (this.recorder != null) {
            final int responseCode = this.billingResult.a;
        }
        return zk.k_2.a;
    }
}
