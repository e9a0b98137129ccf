package viewer;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import app.viewer.actions.DelayedActionScheduler;

/**
 * The PDF view's reports to the viewer: once loaded, the page label shows the first page and the
 * startup steps run (saved page, dialogs); each page change updates the label.
 */
public final class PdfViewListener implements OnLoadCompleteListener, OnPageChangeListener, OnTapListener {
    public final ViewDocumentActivity activity;

    public PdfViewListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(int nbPages) {
        activity.tvPage.setText("1 / " + nbPages);
        new DelayedActionScheduler(activity).scheduleOnce();
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        activity.tvPage.setText((page + 1) + " / " + pageCount);
    }

    @Override
    public final boolean onTap(MotionEvent e) {
        return false;
    }
}
