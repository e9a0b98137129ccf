package billing;

import com.facebook.internal.o0_2;

/**
 * The subscription load state
 */
public enum SubscriptionLoadState {

    /**
     * The subscription load state
     */
    LOADING,

    /**
     * The subscription load state
     */
    LOADED,

    /**
     * The subscription load state
     */
    LOAD_FAILED;

    private static final fl.a_2 $ENTRIES = o0_2.r(values());

    public static fl.a_2 getEntries() {
        return $ENTRIES;
    }
}
