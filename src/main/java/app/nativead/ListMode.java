package app.nativead;

import com.facebook.internal.o0_2;

public enum ListMode {
    DEFAULT,
    LANGUAGE,
    FILE_LIST;

    /**
     * Built once; getEntries returns the same object on every call.
     */
    private static final fl.a_2 $ENTRIES = o0_2.r(values());

    public static fl.a_2 getEntries() {
        return $ENTRIES;
    }
}
