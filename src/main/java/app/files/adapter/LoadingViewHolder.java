/*
 * Wraps the root view of a loading card and keeps no binding, because FileListAdapter never binds
 * data to these rows.
 */
package app.files.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressItemBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(ProgressItemBinding binding) {
        super(binding.getRoot());
    }
}
