package app.hwp.viewer;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The HWP viewer's search field: each change becomes the view model's search text flow, which
 * HwpStatusPoller debounces and sends to the page.
 */
public final class HwpSearchTextWatcher implements TextWatcher {
    public final HWPDocumentViewerActivity activity;

    public HwpSearchTextWatcher(HWPDocumentViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        ((MutableStateFlow) activity.getViewModel().fourthLazy.getValue()).setValue(s == null ? "" : s.toString());
    }
}
