package app.handlers;

import app.enums.EnumEntryList;

import com.facebook.internal.o0_2;

public enum LoadState {
    LOADING,
    COMPLETED,
    FAILED;

    /**
     * Built once from values() and shared by every call.
     */
    private static final EnumEntryList $ENTRIES = o0_2.r(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
