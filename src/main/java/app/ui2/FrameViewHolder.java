/*
 * RecyclerView holder for a loading item, using the binding's view as the item view.
 */
package app.ui2;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NativeLoadingBinding;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final NativeLoadingBinding binding;

    public FrameViewHolder(NativeLoadingBinding binding) {
        // The cast fails if the binding's view is not a FrameLayout.
        super((FrameLayout) binding.view);
        this.binding = binding;
    }
}
