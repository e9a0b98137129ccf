package app.filetools;

import com.facebook.internal.o0_2;

import enums.EnumEntryList;

/**
 * valueOf in ParcelableFactory reads these by name, so renaming a constant breaks that read.
 */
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

    private static final EnumEntryList $ENTRIES = o0_2.r(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
