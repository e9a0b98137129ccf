/*
 * Shows a list of ImagePreview entries, where each entry's inLoading flag picks one of two row
 * kinds: a loading card with a circular progress bar, or an image row with a thumbnail and a
 * number. getItemViewType maps that flag to 1 or 0, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills only image rows, so loading cards stay as inflated. Callers fill the
 * public items list directly and have to notify the adapter themselves after changing it.
 */
package app.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import app.databinding.ImageItemBinding;
import app.databinding.ProgressItemBinding;

import androidx.viewbinding.ViewBindings;

import app.loader.ImagePreview;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements must all be ImagePreview objects, because every lookup casts them
     * without checking.
     */
    public ArrayList items = new ArrayList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // 1 marks a loading placeholder and 0 an image row; onCreateViewHolder treats any nonzero
        // type as loading.
        return ((ImagePreview) this.items.get(i)).inLoading ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Context context = holder.itemView.getContext();
        ImagePreview imagePreview = (ImagePreview) this.items.get(i);
        // Loading rows are left as inflated, and nothing from the entry is shown on them.
        if (getItemViewType(i) == 0) {
            FileItemViewHolder fileItemViewHolder = (FileItemViewHolder) holder;
            Glide.with(context).load(imagePreview.url).into(fileItemViewHolder.binding.imgDoc);
            // The entry's id is shown as plain text, so id 7 appears as "7".
            String valueOf = String.valueOf(imagePreview.id);
            fileItemViewHolder.binding.tvNumber.setText(valueOf);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i != 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            // i2 is set to each ID just before that view is looked up, so when a child is missing
            // the exception names it; with no progress view, for example, the message ends in the
            // progress ID's resource name.
            int i2 = R.id.frColor;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frColor);
            if (frameLayout != null) {
                i2 = R.id.img_doc;
                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.img_doc);
                if (roundedImageView != null) {
                    i2 = R.id.layout_detail;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_detail);
                    if (constraintLayout != null) {
                        i2 = R.id.progress;
                        CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
                        if (circularProgressBar != null) {
                            i2 = R.id.viewT;
                            View viewT = ViewBindings.findChildViewById(inflate, R.id.viewT);
                            if (viewT != null) {
                                return new LoadingViewHolder(new ProgressItemBinding((CardView) inflate, frameLayout, roundedImageView, constraintLayout, circularProgressBar, viewT));
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        ImageItemBinding inflate2 = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new FileItemViewHolder(inflate2);
    }
}
