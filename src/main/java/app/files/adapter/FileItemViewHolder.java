/*
 * Holds an image row's generated binding so FileListAdapter can reach its thumbnail and number
 * views when it binds a row.
 */
package app.files.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBinding;

public final class FileItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBinding binding;

    public FileItemViewHolder(ImageItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
