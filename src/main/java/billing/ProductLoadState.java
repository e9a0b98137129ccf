package billing;

import com.facebook.internal.o0_2;

/**
 * The product load state
 */
public enum ProductLoadState {

    /**
     * Product and Subscription loading
     */
    LOADING,

    /**
     * Product and Subscription loaded
     */
    LOADED,

    /**
     * Product and Subscription loading failed
     */
    LOAD_FAILED;

    private static final fl.a_2 $ENTRIES = o0_2.r(values());

    public static fl.a_2 getEntries() {
        return $ENTRIES;
    }
}
