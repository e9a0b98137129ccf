/*
 * Kinds of file a folder entry can hold; each constant's name is parceled and read back with
 * valueOf, so renaming one breaks reading.
 */
package app.filetools;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileType {
    PDF,
    WORD,
    EXCEL,
    POWERPOINT,
    IMAGE,
    TXT,
    ZIP,
    FILE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
