package app.wheel;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public final class TransparentPopupWindow extends PopupWindow {

    public TransparentPopupWindow(View view) {
        // -2 is WRAP_CONTENT for width and height.
        super(view, -2, -2);
        // A background drawable is set so outside touches can dismiss the popup.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
    }
}
