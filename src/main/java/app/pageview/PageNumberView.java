/*
 * Shows a page number on the PDF viewer's scroll handle; setPage sets the label and shows 0 as 1.
 */
package app.pageview;

import android.content.Context;
import android.util.Log;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

public final class PageNumberView extends DefaultScrollHandle {
    @Override
    public void setPageNum(int i) {

    }

    public PageNumberView(Context context) {
        super(context);
    }

    public final void setPage(int i) {
        int n = (i == 0) ? 1 : i;
        this.textView.setText(String.valueOf(n));
        Log.d("hehehe", "setPage: " + n);
    }
}
