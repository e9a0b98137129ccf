/*
 * Builds a popup row of two wheels, one listing the given font names and one listing the fixed
 * size labels, and drops it below the anchor view. show keeps the target editor, the names and
 * both wheels in static fields, so each call replaces what an earlier call stored.
 */
package app.wheel;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvifen.fileviewer.reader.manipulation.customview.wheelview.WheelViewS;

/**
 * The editor's font picker: a popup with a font-name wheel and a font-size wheel ("12 pt" style);
 * turning either sets the selection's font in the editor (FontSelectionListener).
 */
public final class FontPicker {
    public static String[] fontNames;
    public static String[] fontSizes = {"8 pt", "9 pt", "10 pt", "11 pt", "12 pt", "14 pt", "16 pt", "18 pt", "20 pt", "24 pt", "28 pt", "36 pt", "48 pt", "72 pt"};
    public static WheelViewS fontWheel;
    public static WheelViewS sizeWheel;
    public static Editor editor;

    private FontPicker() {
    }

    /** What the picker sets: the font of the editor's selection. */
    public interface Editor {
        void setSelectionFontName(String name);

        void setSelectionFontSize(float size);
    }

    public static TransparentPopupWindow show(Context context, View anchor, Editor target, String[] fonts) {
        editor = target;
        fontNames = fonts;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // 200 dp in pixels: at a density of 2.0 this is 400 px, and both wheels and the row use
        // this height.
        int height = Math.round(200 * context.getResources().getDisplayMetrics().density);
        fontWheel = new WheelViewS(context);
        fontWheel.setViewAdapter(new ArrayWheelAdapter(context, fonts));
        fontWheel.addScrollingListener(new FontSelectionListener(0));
        sizeWheel = new WheelViewS(context);
        sizeWheel.setViewAdapter(new ArrayWheelAdapter(context, fontSizes));
        sizeWheel.addScrollingListener(new FontSelectionListener(1));
        // A width of 0 with weights 2 and 1 splits the row's width, so the name wheel gets two
        // thirds and the size wheel one third.
        layout.addView(fontWheel, new LinearLayout.LayoutParams(0, height, 2.0f));
        layout.addView(sizeWheel, new LinearLayout.LayoutParams(0, height, 1.0f));
        layout.setLayoutParams(new LinearLayout.LayoutParams(Math.round(300 * context.getResources().getDisplayMetrics().density), height));
        TransparentPopupWindow popup = new TransparentPopupWindow(layout);
        popup.setOnDismissListener(new PopupDismissListener());
        popup.showAsDropDown(anchor);
        return popup;
    }
}
