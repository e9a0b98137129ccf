package callbacks;

import billing.PurchaseRecorder;

/** The PurchaseRecorder that purchase processing hands to the consume step. */
public final class RecorderCallback implements PurchaseRecorder {
    public final int kind;

    public RecorderCallback(int kind) {
        this.kind = kind;
    }
}
