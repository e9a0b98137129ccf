/*
 * RecyclerView holder that keeps the binding whose root becomes the item view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtilsKt;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final androidx.viewbinding.ViewBinding binding;

    public BindingViewHolder(androidx.viewbinding.ViewBinding binding) {
        // The root is read before the null check, so a null binding fails at getRoot first.
        super(binding.getRoot());
        CommonUtilsKt.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}
