/*
 * Holds a divider row of the settings list; it keeps no binding because nothing in the row is
 * bound.
 */
package ui.settings;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchableRootBinding;

public final class DividerViewHolder extends RecyclerView.ViewHolder {

    public DividerViewHolder(SwitchableRootBinding binding) {
        super((FrameLayout) binding.first);
    }
}
