package billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
