/*
 * Builds and shows a dialog of twelve colour swatches laid out six to a row. Tapping a swatch
 * records its colour, passes it to the listener with the current alpha, and closes the dialog. Set
 * rtl, enabled, alpha, color and listener before calling show, because each swatch reads them when
 * it is made or tapped.
 */
package colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import app.share.ColorPickListener;

/**
 * A colour picker dialog: a grid of colours; the one tapped goes to the listener with this
 * picker's alpha. Starts at color; rtl lays the grid out right to left.
 */
public final class ColorPickerBuilder {
    /**
     * Twelve colours in six columns make two rows; their order is the order the grid shows them
     * in.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.WHITE, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, 0xFF009688, Color.CYAN, Color.BLUE, Color.MAGENTA,
    };
    public final Activity activity;
    public boolean rtl;
    /**
     * Starts false; while it stays false every swatch is disabled and taps do not reach the click
     * handler.
     */
    public boolean enabled;
    /**
     * Not applied to the swatches; it is only passed on to the listener, unchanged.
     */
    public int alpha = 255;
    public int color = Color.BLACK;
    public ColorPickListener listener;

    public ColorPickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public final AlertDialog show() {
        GridLayout grid = new GridLayout(this.activity);
        grid.setColumnCount(6);
        grid.setLayoutDirection(this.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // Each swatch is 40 dp: at density 2.75 that is 110 px, with a margin of 110 / 8 = 13 px
        // on each side.
        int size = Math.round(40 * this.activity.getResources().getDisplayMetrics().density);
        // The dialog is made before the swatches so each click handler can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this.activity).setView(grid).create();
        for (int value : COLORS) {
            View swatch = new View(this.activity);
            swatch.setBackgroundColor(value);
            swatch.setSelected(value == this.color);
            swatch.setEnabled(this.enabled);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(v -> {
                // Saved first, so calling show again marks this colour as the selected swatch.
                this.color = value;
                if (this.listener != null) {
                    this.listener.onColorSelected(value, this.alpha);
                }
                dialog.dismiss();
            });
            grid.addView(swatch);
        }
        dialog.show();
        return dialog;
    }
}
