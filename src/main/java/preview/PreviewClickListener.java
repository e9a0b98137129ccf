package preview;

import android.view.View;

import app.files.adapter.PreviewItemAdapter;
import app.filetools.SplitPdfFile;

/**
 * The header of a split-preview group (kind 2): opens or closes its page list and redraws the
 * row.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final SplitPdfFile data;
    public final PreviewItemAdapter adapter;
    public final int position;
    public final int kind;

    public PreviewClickListener(SplitPdfFile data, PreviewItemAdapter adapter, int position, int kind) {
        this.data = data;
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.data.isSelected = !this.data.isSelected;
        this.adapter.notifyItemChanged(this.position);
    }
}
