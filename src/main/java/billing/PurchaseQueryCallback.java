package billing;

/** Receives the purchases that a query loaded (QueryResultHandler, through TaskEventHandler). */
public interface PurchaseQueryCallback {
}
