// Left out of the build: ScrollBarTypeFactory's default branch, verbatim; a grab-bag runnable of the scroll-bar library (androidx.activity.b_2, kind 21) that no caller builds and nothing maps onto.
package app.scrollbar;

import com.zalvifen.fileviewer.reader.manipulation.customview.scrollbar.FileScrollBar;

import app.util.CommonUtilsKt;

final class ScrollBarTypeFactoryLibraryParts {
    static Object invoke(FileScrollBar fileScrollBar) {
        int scrollBarDefault;
                scrollBarDefault = FileScrollBar.defaultValue;
                CommonUtilsKt.checkNotNullParameter(fileScrollBar, "this$0");
                return new androidx.activity.b_2(fileScrollBar, 21);
    }
}
