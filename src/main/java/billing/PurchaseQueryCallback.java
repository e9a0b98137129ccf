package billing;

/** Receives the purchases that a query loaded (QueryResultHandler, through PurchaseQueryHandler). */
public interface PurchaseQueryCallback {
}
