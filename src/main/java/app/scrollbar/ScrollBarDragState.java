/*
 * Concrete ScrollBarBase adding a drag start and touch offset, both starting at 0; its protected
 * constructor limits creation to this package.
 */
package app.scrollbar;

import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;

public final class ScrollBarDragState extends ScrollBarBase {
    public float dragStart;
    public float touchOffset;

    protected ScrollBarDragState(FileScrollBar scrollBar) {
        super(scrollBar);
    }
}
