package app.filetools;

import com.facebook.internal.o0_2;

import enums.EnumEntryList;

/**
 * FolderFile writes this by name(), so renaming a constant changes the parcelled form.
 */
public enum FileType {
    PDF,
    WORD,
    EXCEL,
    POWERPOINT,
    IMAGE,
    TXT,
    ZIP,
    FILE;

    private static final EnumEntryList $ENTRIES = o0_2.r(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
