/*
 * Checked exception with no message or cause; only its type tells it apart.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase;

public final class TimeReadFile extends Exception {
}
