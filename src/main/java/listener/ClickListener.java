package listener;

import android.view.View;

import adapter.MultiItemAdapter;

/**
 * A language row of MultiItemAdapter: a click on the check mark (kind 0) or on the row (kind 1)
 * selects that language and clears the others.
 */
public final class ClickListener implements View.OnClickListener {
    public final MultiItemAdapter adapter;
    public final int position;
    public final int kind;

    public ClickListener(MultiItemAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.setSelectedIndex(this.position);
    }
}
