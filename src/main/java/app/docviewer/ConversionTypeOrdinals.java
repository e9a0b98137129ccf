/*
 * Builds a table indexed by ToolType ordinal that holds 1, 2 or 3 for FILE_TO_PDF, PDF_TO_WORD and
 * PDF_COMPRESS and 0 for every other constant; a constant missing at run time is skipped through
 * its caught NoSuchFieldError.
 */
package app.docviewer;

import app.filetools.ToolType;

public abstract class ConversionTypeOrdinals {
    public static final int[] $SwitchMap$conversion$ConversionType;

    static {
        int[] ordinals = new int[ToolType.values().length];
        try {
            ordinals[ToolType.FILE_TO_PDF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ToolType.PDF_TO_WORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ToolType.PDF_COMPRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$conversion$ConversionType = ordinals;
    }
}
