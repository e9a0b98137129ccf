/*
 * Tracks one open-close cycle with a single flag: performClick marks the drop-down as opened and
 * tells the listener, and the next regain of window focus while the flag is set reports it closed
 * and clears the flag.
 */
package com.zalvifen.fileviewer.reader.manipulation.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that reports when its drop-down opens and closes (the window regains focus when the
 * pop-up goes away).
 */
public class CustomSpinner extends AppCompatSpinner {
    public interface OnSpinnerEventsListener {
        void onPopupWindowOpened(CustomSpinner spinner);

        void onPopupWindowClosed(CustomSpinner spinner);
    }

    private OnSpinnerEventsListener listener;
    private boolean openInitiated;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Set before the super call opens the pop-up, so the focus change that follows finds the
        // flag already set.
        openInitiated = true;
        if (listener != null) {
            listener.onPopupWindowOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (openInitiated && hasWindowFocus) {
            // Cleared first, so later focus regains, such as returning from another screen, don't
            // report another close.
            openInitiated = false;
            if (listener != null) {
                listener.onPopupWindowClosed(this);
            }
        }
    }
}
