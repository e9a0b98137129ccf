/*
 * Looks up a range row's views once and attaches one RangeTextWatcher to each of its two fields.
 * The watchers stay for the holder's whole life and find their PageRange by the current adapter
 * position, so they follow the holder across rebinds instead of keeping a fixed index.
 */
package app.files.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.documentreader.documentviewer.office.R;

public final class RangeViewHolder extends RecyclerView.ViewHolder {
    public final RangeAdapter adapter;
    public final EditText fromEdit;
    public final EditText endEdit;
    public final ImageView deleteIcon;
    public final TextView invalidText;
    public final TextView titleText;

    public RangeViewHolder(RangeAdapter rangeAdapter, View view) {
        super(view);
        this.adapter = rangeAdapter;
        View findViewById = view.findViewById(R.id.edtFrom);
        this.fromEdit = (EditText) findViewById;
        View findViewById2 = view.findViewById(R.id.edtEnd);
        this.endEdit = (EditText) findViewById2;
        this.deleteIcon = (ImageView) view.findViewById(R.id.ivDelete);
        this.invalidText = (TextView) view.findViewById(R.id.tvInvalid);
        this.titleText = (TextView) view.findViewById(R.id.tvTitle);
        EditText editFrom = (EditText) findViewById;
        // Type 0 writes the start value and type 1 writes the end value.
        editFrom.addTextChangedListener(new RangeTextWatcher(rangeAdapter, this, 0));
        EditText editEnd = (EditText) findViewById2;
        // Because the watchers are attached here, the setText calls in onBindViewHolder fire them
        // as well and check the range again.
        editEnd.addTextChangedListener(new RangeTextWatcher(rangeAdapter, this, 1));
    }
}
