package billing;

import java.util.List;

/** Receives the product details that a query loaded. */
public interface ProductQueryCallback {
    void onQueryResult(List data);
}
