package app.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Posted 400 ms after the search field of a ToolbarController appears: focuses the field and
 * shows the soft keyboard. Nothing happens while the field is not set up yet.
 */
public final class SearchFocusRunnable implements Runnable {
    public final ToolbarController controller;
    public final int kind;

    public SearchFocusRunnable(ToolbarController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EditText editText = this.controller.searchEditText;
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
