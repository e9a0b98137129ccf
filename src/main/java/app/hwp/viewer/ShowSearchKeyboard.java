/*
 * Focuses the HWP viewer's search field, which is reached as the toolbar view of the binding's
 * errorState, and asks for the soft keyboard to be shown.
 */
package app.hwp.viewer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;

/**
 * Puts the focus in the HWP viewer's search field and opens the keyboard.
 */
public final class ShowSearchKeyboard implements Runnable {
    public final HWPDocumentViewerActivity activity;

    public ShowSearchKeyboard(HWPDocumentViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The cast requires that view to be an EditText, or it throws ClassCastException.
        EditText field = (EditText) activity.getBinding().errorState.toolbar;
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method manager, the field is focused but no keyboard is requested.
        if (imm != null) imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
