/*
 * Holds one RecyclerView row whose item view is the root of a ShimmerLayoutBinding, and keeps the
 * binding for access to its views.
 */
package app.premium.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShimmerLayoutBinding;

public final class PremiumViewHolder extends RecyclerView.ViewHolder {

    public final ShimmerLayoutBinding binding;

    public PremiumViewHolder(ShimmerLayoutBinding binding) {
        super(binding.getLayout());
        this.binding = binding;
    }
}
