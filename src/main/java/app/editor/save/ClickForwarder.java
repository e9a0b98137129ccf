/*
 * Forwards a click to the held Button by calling its callOnClick, so that button's own listener
 * runs as if it had been tapped; every kind value takes the same path.
 */
package app.editor.save;

import android.view.View;
import android.widget.Button;

import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;

public final class ClickForwarder implements View.OnClickListener {

    public final int kind;
    public final Button button;

    public ClickForwarder(Button button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                int i = EditDocumentActivity.DEFAULT_SAVE_MODE;
                // A null button turns the click into a no-op instead of an error.
                if (button != null) {
                    button.callOnClick();
                    break;
                }
                break;
            default:
                i = EditDocumentActivity.DEFAULT_SAVE_MODE;
                if (button != null) {
                    button.callOnClick();
                }
                break;
        }
    }
}
