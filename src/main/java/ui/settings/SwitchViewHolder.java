/*
 * Holds a drawer row of the settings list, keeping its binding for the adapter to fill and wire.
 */
package ui.settings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoadingBinding;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
    public final LoadingBinding binding;

    public SwitchViewHolder(LoadingBinding binding) {
        super(binding.layout);
        this.binding = binding;
    }
}
