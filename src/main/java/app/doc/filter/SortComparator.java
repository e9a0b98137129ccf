/*
 * Orders DocFile items by name through a delegate string comparator. Modes 0 and 2 compare left
 * against right, and modes 1 and 3 swap the pair to reverse the order. Any other mode compares the
 * raw objects with the delegate and breaks ties by File last-modified time.
 */
package app.doc.filter;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Picks the branch in compare; the fixed codes are 0 to 3.
     */
    public final int sortMode;
    public final Comparator delegate;

    public SortComparator(Comparator comparator, int mode) {
        this.sortMode = mode;
        this.delegate = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        int i = this.sortMode;
        Comparator comparator = this.delegate;
        switch (i) {
            case 0:
                // With a case-insensitive delegate, "b.pdf" against "A.pdf" gives a positive
                // value, so "A.pdf" sorts first.
                return comparator.compare(((DocFile) left).getFileName(), ((DocFile) right).getFileName());
            case 1:
                return comparator.compare(((DocFile) right).getFileName(), ((DocFile) left).getFileName());
            case 2:
                return comparator.compare(((DocFile) left).getFileName(), ((DocFile) right).getFileName());
            case 3:
                return comparator.compare(((DocFile) right).getFileName(), ((DocFile) left).getFileName());
            default: {
                // This branch casts the items to File for the tie-break, so it only works on File
                // items.
                int compare = comparator.compare(left, right);
                if (compare != 0) {
                    return compare;
                }
                // Ties are ordered newest first.
                return ComparisonsKt.compareValues(Long.valueOf(((File) right).lastModified()), Long.valueOf(((File) left).lastModified()));
            }
        }
    }
}
