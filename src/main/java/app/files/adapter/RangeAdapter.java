/*
 * Lists editable page ranges, one PageRange with start, end and title per row, checked against a
 * maximum page count given at construction. Rows are bound here, while RangeViewHolder and
 * RangeTextWatcher write edits back into items and check them against maxValue and isUnbounded.
 */
package app.files.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.dialogs.ActionLambda;

import split.RangeCallback;

import model.PageRange;

import views.ViewUtils;

import prefs.FileNameUtils;

public final class RangeAdapter extends RecyclerView.Adapter {
    public final Function1 listener;
    public final boolean isUnbounded;
    public final int maxValue;
    public final ArrayList items;

    public RangeAdapter(int i, boolean isUnbounded, RangeCallback callback) {
        this.maxValue = i;
        this.isUnbounded = isUnbounded;
        this.listener = callback;
        this.items = new ArrayList();
    }

    public final void setItems(ArrayList dataList) {
        // The copy is made first, so passing this.items itself does not leave the list empty after
        // clear.
        ArrayList arrayList = new ArrayList(dataList);
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new RangeViewHolder(this, FileNameUtils.inflate(parent, "parent", R.layout.item_range, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RangeViewHolder rangeViewHolder = (RangeViewHolder) holder;
        PageRange range = (PageRange) this.items.get(i);
        EditText editFrom = rangeViewHolder.fromEdit;
        editFrom.clearFocus();
        EditText editEnd = rangeViewHolder.endEdit;
        editEnd.clearFocus();
        // 0 stands for an empty field, matching RangeTextWatcher, which stores 0 when a field is
        // cleared; the setText calls also fire the holder's watchers, which write the same values
        // back.
        if (range.start == 0) {
            editFrom.getText().clear();
        } else {
            editFrom.setText(String.valueOf(range.start));
        }
        if (range.end == 0) {
            editEnd.getText().clear();
        } else {
            editEnd.setText(String.valueOf(range.end));
        }
        rangeViewHolder.titleText.setText(range.title);
        final ImageView deleteIcon = rangeViewHolder.deleteIcon;
        // The first row's delete icon is made INVISIBLE rather than hidden, so it keeps its space
        // but takes no taps, and the first range cannot be deleted from its row.
        if (i == 0) {
            deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            ViewUtils.show(deleteIcon);
        }
        ViewUtils.setClickListener(deleteIcon, new ActionLambda(5, this, range));
    }
}
