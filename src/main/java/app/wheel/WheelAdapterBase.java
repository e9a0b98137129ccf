/*
 * Turns item indexes into TextViews for a wheel: subclasses supply only the text, and getItem
 * reuses or creates a view, fills it and styles it. Observer registration is kept in a local list.
 */
package app.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** A wheel adapter of text items: each item a centred TextView with the item's text. */
public abstract class WheelAdapterBase implements WheelViewAdapter {
    public final Context context;
    private final ArrayList<DataSetObserver> observers = new ArrayList<>();

    protected WheelAdapterBase(Context context) {
        this.context = context;
    }

    public abstract CharSequence getItemText(int index);

    public void configureTextView(TextView textView) {
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18.0f);
        textView.setLines(1);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indexes outside 0 to count minus 1 give null rather than a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view is reused only if it is a TextView; anything else is replaced with a new
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
        textView.setText(getItemText(index));
        // Styling runs after setText on every call, so an override of configureTextView also
        // reaches recycled views.
        configureTextView(textView);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new TextView(this.context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Duplicates are kept; each unregister call drops one matching entry.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
