/*
 * Pairs a label id with a day number. Two instances are equal when both numbers match.
 */
package com.zalvifen.fileviewer.reader.data.model;

public final class LabelWithDay {
    private int day;
    private int labelId;

    public final String toString() {
        return "LabelWithDay(labelId=" + this.labelId + ", day=" + this.day + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LabelWithDay)) {
            return false;
        }
        LabelWithDay labelWithDay = (LabelWithDay) obj;
        if (this.labelId != labelWithDay.labelId) {
            return false;
        }
        return this.day == labelWithDay.day;
    }

    public final int hashCode() {
        // For example, labelId 2 and day 5 give 2*31+5 = 67.
        return (this.labelId * 31) + this.day;
    }
}
