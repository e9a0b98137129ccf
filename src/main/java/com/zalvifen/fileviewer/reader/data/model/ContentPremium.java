/*
 * Pairs an integer content value with one of four Type tags. Both parts are fixed at construction,
 * and two instances are equal when both match.
 */
package com.zalvifen.fileviewer.reader.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.util.CommonUtilsKt;

public final class ContentPremium {
    private final int content;

    private final Type type;

    public enum Type {
        TITLE,
        SUB_TITLE,
        CONTENT_DOT,
        CONTENT;

        /**
         * $ENTRIES is built once from values(), so getEntries returns the same list on every call
         * instead of a fresh array copy.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * The one-argument form tags the value as CONTENT_DOT.
     */
    public ContentPremium(int content) {
        this(content, Type.CONTENT_DOT);
    }

    public final int getContent() {
        return this.content;
    }

    public final Type getType() {
        return this.type;
    }

    public ContentPremium(int content, Type type) {
        CommonUtilsKt.checkNotNullParameter(type, "type");
        this.content = content;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPremium)) {
            return false;
        }
        ContentPremium contentPremium = (ContentPremium) obj;
        if (this.content != contentPremium.content) {
            return false;
        }
        return this.type == contentPremium.type;
    }

    public final int hashCode() {
        // Enum hashCode is based on identity, so this hash stays consistent within one process but
        // can differ between runs. For example, content 2 adds 62 to the type's hash.
        return this.type.hashCode() + (this.content * 31);
    }

    public final String toString() {
        return "ContentPremium(content=" + this.content + ", type=" + this.type + ")";
    }
}
