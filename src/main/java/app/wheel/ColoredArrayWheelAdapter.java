/*
 * Array-backed wheel adapter that reads items the same way ArrayWheelAdapter does. After the base
 * class's configureTextView runs, it recolours any item text that ends in the "(red)" marker.
 */
package app.wheel;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class ColoredArrayWheelAdapter extends WheelAdapterBase {

    public final Object[] items;

    public ColoredArrayWheelAdapter(Context context, Object[] objectArray) {
        super(context);
        this.items = objectArray;
    }

    @Override
    public final void configureTextView(TextView textView) {
        // The base call comes first so that nothing it sets can overwrite the text and colour
        // changed below.
        super.configureTextView(textView);
        String string2 = textView.getText().toString();
        // items marked with a "(red)" suffix are shown in red without the marker
        if (string2.endsWith("(red)")) {
            // replace removes every occurrence of the marker, not only the suffix, so
            // "a(red)b(red)" becomes "ab".
            textView.setText(string2.replace("(red)", ""));
            textView.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    @Override
    public final CharSequence getItemText(int n) {
        CharSequence charSequence;
        // Out-of-range indexes give null, and CharSequence items are returned unchanged.
        if (n >= 0) {
            Object[] objectArray = this.items;
            if (n < objectArray.length) {
                Object object = objectArray[n];
                boolean bl = object instanceof CharSequence;
                charSequence = bl ? (CharSequence) object : object.toString();
                return charSequence;
            }
        }
        charSequence = null;
        return charSequence;
    }

    @Override
    public final int getItemsCount() {
        return this.items.length;
    }
}
