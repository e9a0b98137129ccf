/*
 * Routes a click to one of four actions on the activity's web view, chosen by the action code
 * given at construction: zoom in, zoom out, or run a page script that searches forward or backward
 * for the view model's current text. The search text is escaped before it is placed inside the
 * script call.
 */
package app.hwp.viewer;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;

import prefs.FileNameUtils;

public final class FindZoomClickListener implements View.OnClickListener {
    public final int action;
    public final HWPDocumentViewerActivity activity;
    public FindZoomClickListener(HWPDocumentViewerActivity activity,int action){
        this.action=action;
        this.activity=activity;
    }
    @Override
    public final void onClick(View it) {
        // Codes 0, 1 and 2 are matched exactly, so every other value, not only 3, runs the
        // backward search.
        switch (action){
            case 0:
                activity.getBinding().webView.zoomIn();
                break;
            case 1:
                activity.getBinding().webView.zoomOut();
                break;
            case 2:
                activity.getBinding().webView.loadUrl("javascript:" + FileNameUtils.join("findNext(\"", escapeForScript(activity.getViewModel().currentText), "\")"));
                break;
            default:
                activity.getBinding().webView.loadUrl("javascript:" + FileNameUtils.join("findPrevious(\"", escapeForScript(activity.getViewModel().currentText), "\")"));
                break;
        }
    }

    // Keeps the search text inside the double-quoted script string literal
    private static String escapeForScript(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
