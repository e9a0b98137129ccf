/*
 * Keeps a PageRange in step with one of its row's two fields and shows or hides the row's invalid
 * message after each edit. afterTextChanged finds the row by the holder's current adapter
 * position, stores the parsed number (0 for empty text) and then checks the whole range again.
 */
package app.files.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import model.PageRange;

import views.ViewUtils;

public final class RangeTextWatcher implements TextWatcher {
    public final RangeAdapter adapter;
    public final RangeViewHolder holder;
    // 0: watches the start field, otherwise the end field
    public final int type;

    public RangeTextWatcher(RangeAdapter rangeAdapter, RangeViewHolder rangeViewHolder, int i) {
        this.type = i;
        this.adapter = rangeAdapter;
        this.holder = rangeViewHolder;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Integer.parseInt below throws on text that is not a whole int, such as an 11-digit
        // number.
        boolean empty = editable == null || editable.length() == 0;
        switch (this.type) {
            case 0:
                if (empty) {
                    ((PageRange) this.adapter.items.get(this.holder.getAdapterPosition())).start = 0;
                } else {
                    ((PageRange) this.adapter.items.get(this.holder.getAdapterPosition())).start = Integer.parseInt(editable.toString());
                }
                break;
            default:
                if (empty) {
                    ((PageRange) this.adapter.items.get(this.holder.getAdapterPosition())).end = 0;
                } else {
                    ((PageRange) this.adapter.items.get(this.holder.getAdapterPosition())).end = Integer.parseInt(editable.toString());
                }
                break;
        }
        PageRange range = (PageRange) this.adapter.items.get(this.holder.getAdapterPosition());
        RangeAdapter owner = this.holder.adapter;
        // Valid when 0 < start <= end <= maxValue; ending on maxValue is only allowed when isUnbounded
        boolean valid = true;
        // With maxValue 10 and isUnbounded false, a range of 3 to 9 is valid, 3 to 10 is rejected
        // by the else branch and 5 to 2 fails on end < start; with isUnbounded true, 3 to 10
        // passes.
        if (owner.isUnbounded || range.end != owner.maxValue) {
            int end = range.end;
            int start = range.start;
            if (end < start || start <= 0 || end <= 0 || end > owner.maxValue) {
                valid = false;
            }
        } else {
            valid = false;
        }
        // The message follows the result of each check, so correcting either field hides it again.
        TextView invalidText = this.holder.invalidText;
        if (valid) {
            ViewUtils.hide(invalidText);
        } else {
            ViewUtils.show(invalidText);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
