/*
 * Checked exception with the fixed message ErrorReadFile and no cause.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase;

public final class ErrorReadFile extends Exception {
    public ErrorReadFile() {
        super("ErrorReadFile");
    }
}
