/*
 * Turns a ViewPager page selection into the signing screen's page number. The held target is cast
 * to PDSViewPager and, when its context is a PdfSignViewActivity, that activity gets the 1-based
 * page.
 */
package pageview;

import androidx.viewpager.widget.ViewPager;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.Document.PDSViewPager;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity;

/** Page changes of a pager; kind 0 is the signing screen's PDSViewPager, which shows the page number. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        PDSViewPager pager = (PDSViewPager) this.target;
        // The position is 0-based, so the first page, position 0, is shown as 1.
        if (pager.context instanceof PdfSignViewActivity) {
            ((PdfSignViewActivity) pager.context).updatePageNumber(position + 1);
        }
    }
}
