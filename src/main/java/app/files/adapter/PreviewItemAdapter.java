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

import listener.ActionListener;

import app.ui2.DocListAdapter;

import app.nativead.DispatchLambda;

import app.ui.ItemAdapter;

import preview.PreviewClickListener;

import app.coroutines2.ViewFinder;

import ui.ViewUtils;

import util.FileNameUtils;

import binding.ItemBinding;

/**
 * Adapter for split-PDF preview rows. Each row holds a nested image list that is shown only while
 * the item is selected.
 */
public final class PreviewItemAdapter extends DocListAdapter {
    public final ActionListener listener;

    public PreviewItemAdapter(DispatchLambda dispatchLambda) {
        super(false, 3);
        this.listener = dispatchLambda;
    }

    @Override // app.ui2.DocListAdapter
    public final ItemBinding createAdViewHolder(ViewGroup parent) {
        // The cast at the return requires the root of item_preview_file to be a CardView.
        View inflate = FileNameUtils.inflate(parent, "parent", R.layout.item_preview_file, parent, false);
        int i = R.id.cslGroup;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cslGroup, inflate);
        if (constraintLayout != null) {
            i = R.id.frInfo;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frInfo, inflate);
            if (frameLayout != null) {
                i = R.id.guideline4;
                // guideline4 and linearLayout5 are only checked for presence and are not stored in
                // the binding.
                Guideline guideline = (Guideline) ViewFinder.findChildViewById(R.id.guideline4, inflate);
                if (guideline != null) {
                    i = R.id.ivDrop;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.ivDrop, inflate);
                    if (appCompatImageView != null) {
                        i = R.id.ivIcon;
                        RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(R.id.ivIcon, inflate);
                        if (roundedImageView != null) {
                            i = R.id.linearLayout5;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout5, inflate);
                            if (linearLayout != null) {
                                i = R.id.rcvImage;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rcvImage, inflate);
                                if (recyclerView != null) {
                                    i = R.id.tev_name;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tev_name, inflate);
                                    if (textView != null) {
                                        i = R.id.tvNumber;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvNumber, inflate);
                                        if (textView2 != null) {
                                            i = R.id.view;
                                            View divider = ViewFinder.findChildViewById(R.id.view, inflate);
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
        // Names the first required view found missing, using the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // app.ui2.DocListAdapter
    public final void bindItem(ItemBinding holder, Object item, int position, Context context) {
        ItemPreviewFileBinding binding = (ItemPreviewFileBinding) holder;
        SplitPdfFile data = (SplitPdfFile) item;
        Glide.b(context).c(context).l(data.icon).C(binding.ivIcon);
        // ivDrop's activated state follows the same isSelected flag that shows or hides rcvImage
        // below.
        binding.ivDrop.setActivated(data.isSelected);
        binding.tevName.setText(data.name);
        // A fresh nested adapter is made on every bind, so the image list is rebuilt from
        // data.images each time the row is rebound.
        ItemAdapter itemAdapter = new ItemAdapter(2, new DispatchLambda(this, 14));
        DocListAdapter.refreshCurrent(itemAdapter, data.images);
        RecyclerView rcvImage = binding.rcvImage;
        rcvImage.setAdapter(itemAdapter);
        // Collapsed rows still get a filled nested adapter. Only its visibility changes.
        if (data.isSelected) {
            ViewUtils.show(rcvImage);
        } else {
            ViewUtils.hide(rcvImage);
        }
        // The click on the group area carries this bind's data and position.
        binding.cslGroup.setOnClickListener(new PreviewClickListener(data, this, position, 2));
    }
}
