/*
 * Holds a button row of the settings list, keeping the binding so the adapter can set the row's
 * icon, text and click listener.
 */
package ui.settings;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShimmerLayoutBinding;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public final ShimmerLayoutBinding binding;

    public ButtonViewHolder(ShimmerLayoutBinding binding) {
        super((LinearLayoutCompat) binding.container);
        this.binding = binding;
    }
}
