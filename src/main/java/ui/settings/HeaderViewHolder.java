/*
 * Holds a header row of the settings list, keeping the binding so the adapter can write the header
 * text into it.
 */
package ui.settings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchableRootBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final SwitchableRootBinding binding;

    public HeaderViewHolder(SwitchableRootBinding binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
