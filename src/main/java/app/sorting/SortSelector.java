package app.sorting;

import java.io.File;
import java.util.Comparator;

/**
 * The first sort key of a folder listing: folders before files (kind 5, the converted-files
 * browser). SortComparator orders ties newest first.
 */
public final class SortSelector implements Comparator<Object> {
    public final Object screen;
    public final int kind;

    public SortSelector(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        return Boolean.compare(((File) left).isFile(), ((File) right).isFile());
    }
}
