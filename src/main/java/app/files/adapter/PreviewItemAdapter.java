/*
 * Shows SplitPdfFile entries as cards, each with an icon, a name and a nested image grid that is
 * visible only while the entry's isSelected flag is true. createAdViewHolder inflates the card and
 * checks its child views, and bindItem fills the card, building a fresh ItemAdapter for the
 * entry's images on every bind. Taps on the card's cslGroup go to a PreviewClickListener that
 * receives this adapter, the entry and its position.
 */
package app.files.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.databinding.ItemPreviewFileBinding;

import app.filetools.SplitPdfFile;

import kotlin.jvm.functions.Function1;

import app.ui2.DocListAdapter;

import app.nativead.DispatchLambda;

import app.ui.ItemAdapter;

import preview.PreviewClickListener;

import androidx.viewbinding.ViewBindings;

import views.ViewUtils;

import prefs.FileNameUtils;

import androidx.viewbinding.ViewBinding;

public final class PreviewItemAdapter extends DocListAdapter {
    /**
     * Holds the DispatchLambda passed to the constructor, stored as a Function1.
     */
    public final Function1 listener;

    public PreviewItemAdapter(DispatchLambda dispatchLambda) {
        super();
        this.listener = dispatchLambda;
    }

    @Override // app.ui2.DocListAdapter
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        // i is set to each ID just before that view is looked up, so a child missing from
        // item_preview_file is named in the exception; the root has to be a CardView for the cast
        // at the end.
        View inflate = FileNameUtils.inflate(parent, "parent", R.layout.item_preview_file, parent, false);
        int i = R.id.cslGroup;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cslGroup);
        if (constraintLayout != null) {
            i = R.id.frInfo;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frInfo);
            if (frameLayout != null) {
                i = R.id.guideline4;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline4);
                if (guideline != null) {
                    i = R.id.ivDrop;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivDrop);
                    if (appCompatImageView != null) {
                        i = R.id.ivIcon;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.ivIcon);
                        if (roundedImageView != null) {
                            i = R.id.linearLayout5;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout5);
                            if (linearLayout != null) {
                                i = R.id.rcvImage;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcvImage);
                                if (recyclerView != null) {
                                    i = R.id.tev_name;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tev_name);
                                    if (textView != null) {
                                        i = R.id.tvNumber;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNumber);
                                        if (textView2 != null) {
                                            i = R.id.view;
                                            View divider = ViewBindings.findChildViewById(inflate, R.id.view);
                                            if (divider != null) {
                                                return new ItemPreviewFileBinding((CardView) inflate, constraintLayout, frameLayout, appCompatImageView, roundedImageView, recyclerView, textView, divider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ui2.DocListAdapter
    public final void bindItem(ViewBinding holder, Object item, int position, Context context) {
        ItemPreviewFileBinding binding = (ItemPreviewFileBinding) holder;
        SplitPdfFile data = (SplitPdfFile) item;
        // icon is an int resource ID, boxed here so that Glide loads it as a resource rather than
        // as a URL.
        Glide.with(context).load(Integer.valueOf(data.icon)).into(binding.ivIcon);
        // The drop arrow's activated state follows isSelected, the same flag that shows or hides
        // the image grid below.
        binding.ivDrop.setActivated(data.isSelected);
        binding.tevName.setText(data.name);
        // A new ItemAdapter is built on every bind, so a recycled card never keeps the images of
        // the entry it showed before; the grid is filled again from data.images each time.
        ItemAdapter itemAdapter = new ItemAdapter(2, new DispatchLambda(this, 14));
        itemAdapter.setData(data.images, itemAdapter.grid);
        RecyclerView rcvImage = binding.rcvImage;
        rcvImage.setAdapter(itemAdapter);
        // Visibility is set on every bind because the view may be recycled from an entry in the
        // other state.
        if (data.isSelected) {
            ViewUtils.show(rcvImage);
        } else {
            ViewUtils.hide(rcvImage);
        }
        // Only cslGroup gets this listener, and the position it receives is the one at bind time.
        binding.cslGroup.setOnClickListener(new PreviewClickListener(data, this, position, 2));
    }
}
