package app.documents;

import kotlin.enums.EnumEntries;

/**
 * MenuOption writes the type by name(), so these constant names form part of its parcel format.
 */
public enum OptionType {
    MERGE_FILE,
    SPLIT_FILE,
    CONVERT_FILE,
    PRINT,
    SHARE_DOCUMENT,
    RENAME,
    INFORMATION,
    DELETE,
    HIDDEN,
    BOOKMARK,
    REMOVE_RECENT,
    KEEP_SCREEN_ON;

    private static final EnumEntries<OptionType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OptionType> getEntries() {
        return entries;
    }
}
