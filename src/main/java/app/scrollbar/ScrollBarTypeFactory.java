/*
 * A Function0 that builds the scroll-bar helper for a FileScrollBar: type 0 returns a new
 * ScrollBarDragState, whose construction lays out and styles the bar's track and thumb, and every
 * other type throws IllegalArgumentException.
 */
package app.scrollbar;

import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;

import app.util.CommonUtilsKt;

import kotlin.jvm.functions.Function0;

public final class ScrollBarTypeFactory implements Function0<Object> {
    public final int type;
    public final FileScrollBar scrollBar;

    public ScrollBarTypeFactory(FileScrollBar fileScrollBar, int i) {
        type = i;
        this.scrollBar = fileScrollBar;
    }

    @Override
    public final Object invoke() {
        FileScrollBar fileScrollBar = scrollBar;

        // Each invoke makes a new state object and restyles the views again, so it should sit
        // behind a lazy value that calls it once.
        switch (type) {
            case 0:
                int scrollBarDefault = FileScrollBar.defaultValue;
                CommonUtilsKt.checkNotNullParameter(fileScrollBar, "this$0");
                return new ScrollBarDragState(fileScrollBar);
            default:
                // No caller builds another type; its lazy value was a grab-bag runnable of the
                // scroll-bar library (ScrollBarTypeFactoryLibraryParts).
                throw new IllegalArgumentException("no lazy value for type " + type);
        }

    }
}
