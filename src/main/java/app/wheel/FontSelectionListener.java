/*
 * Reacts when a font-picker wheel settles. Type 0 applies the name under the name wheel's current
 * item to the editor selection, and any other type parses the size under the size wheel and
 * applies that. All of this state is read from FontPicker's static fields, which must still be
 * set.
 */
package app.wheel;

import com.zalvifen.fileviewer.reader.manipulation.customview.wheelview.WheelViewS;

public final class FontSelectionListener implements OnWheelChangedListener {

    public final int type;

    public FontSelectionListener(int n) {
        this.type = n;
    }

    @Override
    public final void onChanged(WheelViewS wheelView) {
        int n = this.type;
        switch (n) {
            case 0: {
                String fontName = FontPicker.fontNames[FontPicker.fontWheel.getCurrentItem()];
                FontPicker.editor.setSelectionFontName(fontName);
                break;
            }
            default: {
                String fontSize = FontPicker.fontSizes[FontPicker.sizeWheel.getCurrentItem()];
                // the size entries end with a three-character suffix
                float f = Integer.parseInt(fontSize.substring(0, fontSize.length() - 3));
                FontPicker.editor.setSelectionFontSize(f);
            }
        }
    }

    /**
     * Nothing happens while a wheel is still moving, so only the settled item is applied.
     */
    @Override
    public final void onChanging(WheelViewS wheelViewS) {
    }
}
