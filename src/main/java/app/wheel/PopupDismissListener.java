/*
 * When the font picker popup closes, this releases both wheels and clears FontPicker's static
 * references so the editor and wheel views are not kept alive.
 */
package app.wheel;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public final void onDismiss() {
        FontPicker.fontWheel.release();
        FontPicker.sizeWheel.release();
        FontPicker.fontWheel = null;
        FontPicker.sizeWheel = null;
        FontPicker.editor = null;
        FontPicker.fontNames = null;
    }
}
