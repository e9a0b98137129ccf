/*
 * Holds a feedback text, set once at construction, and a selection flag that starts false and
 * changes only through setSelect.
 */
package com.zalvifen.fileviewer.reader.data.model;

public final class TypeFeedback {
    private String content;
    private boolean isSelect;

    public TypeFeedback(String content) {
        this.content = content;
        this.isSelect = false;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
