package billing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
