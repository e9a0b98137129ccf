package billing;

/** Told of the outcome of a consumed and acknowledged purchase. */
public interface PurchaseRecorder {
}
