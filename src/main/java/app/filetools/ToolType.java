/*
 * Kinds of tool action; ToolFile parcels each constant by its name and reads it back with valueOf,
 * which throws on a name no longer declared.
 */
package app.filetools;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ToolType {
    FILE_TO_PDF,
    PDF_TO_WORD,
    PDF_COMPRESS,
    PDF_TO_IMAGE,
    PDF_TO_TXT,
    ZIP_FILES,
    MERGE_PDF,
    SPLIT_PDF,
    IMAGE_TO_PDF;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
