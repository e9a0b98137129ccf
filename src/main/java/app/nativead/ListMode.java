/*
 * Three constants, DEFAULT, LANGUAGE and FILE_LIST, with a cached EnumEntries list that getEntries
 * returns in declaration order.
 */
package app.nativead;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListMode {
    DEFAULT,
    LANGUAGE,
    FILE_LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
