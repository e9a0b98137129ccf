/*
 * Wheel adapter that shows the items of an array as text, one item per wheel position.
 */
package app.wheel;

import android.content.Context;

public final class ArrayWheelAdapter extends WheelAdapterBase {

    public Object[] items;

    public ArrayWheelAdapter(Context context, Object[] objectArray) {
        super(context);
        this.items = objectArray;
    }

    @Override
    public final CharSequence getItemText(int n) {
        CharSequence charSequence;
        if (n >= 0) {
            Object[] objectArray = this.items;
            if (n < objectArray.length) {
                Object object = objectArray[n];
                boolean bl = object instanceof CharSequence;
                // CharSequence items keep any styling they carry, and other objects are turned
                // into text with toString.
                charSequence = bl ? (CharSequence) object : object.toString();
                return charSequence;
            }
        }
        // Indexes out of range, whether negative or past the end, give null instead of throwing.
        charSequence = null;
        return charSequence;
    }

    @Override
    public final int getItemsCount() {
        return this.items.length;
    }
}
