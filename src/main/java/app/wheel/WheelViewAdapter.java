/*
 * Feeds a wheel its item count, a view for each index and a view for empty slots, and registers
 * observers for data changes.
 */
package app.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    public View getEmptyItem(View convertView, ViewGroup parent);

    public View getItem(int index, View convertView, ViewGroup parent);

    public int getItemsCount();

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);
}
