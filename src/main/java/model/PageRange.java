package model;

/**
 * One page range of the split tool, 1-based and inclusive (0 means "not entered yet"), with the
 * title its row shows.
 */
public final class PageRange {
    public int start;
    public int end;
    public String title;

    public PageRange(int start, int end, String title) {
        this.start = start;
        this.end = end;
        this.title = title;
    }
}
