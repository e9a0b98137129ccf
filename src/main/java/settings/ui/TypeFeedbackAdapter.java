/*
 * Backs the type spinner with the platform's simple spinner layouts, overriding both the closed
 * view and the drop-down rows so each shows the type's content rather than ArrayAdapter's toString
 * text.
 */
package settings.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvifen.fileviewer.reader.data.model.TypeFeedback;

import java.util.ArrayList;

/**
 * The feedback screen's type spinner: one row per type, showing its text.
 */
public final class TypeFeedbackAdapter extends ArrayAdapter<TypeFeedback> {
    public TypeFeedbackAdapter(Context context, ArrayList<TypeFeedback> types) {
        super(context, android.R.layout.simple_spinner_item, types);
        // Drop-down rows use the platform's dropdown layout; the closed spinner keeps the item
        // layout passed to super.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates or recycles the row and fills it with toString text first, which the next
        // line replaces. The cast holds because both simple layouts have a TextView as root.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getContent());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // Same replacement for popup rows, so the list and the closed spinner show the same text.
        view.setText(getItem(position).getContent());
        return view;
    }
}
