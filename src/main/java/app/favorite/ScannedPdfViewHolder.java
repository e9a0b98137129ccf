/*
 * Row holder that pairs a ProgressItemBinding, whose rootLayout becomes itemView, with the
 * listener that ScannedPdfClickListener reads to find the host screen.
 */
package app.favorite;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressItemBinding;

public final class ScannedPdfViewHolder extends RecyclerView.ViewHolder {
    public final ProgressItemBinding binding;
    public final ScannedPdfListener listener;
    public static final int VIEW_TYPE = 0;

    public ScannedPdfViewHolder(ProgressItemBinding progressItemBinding, ScannedPdfListener listener) {
        super(progressItemBinding.rootLayout);
        this.binding = progressItemBinding;
        this.listener = listener;
    }
}
