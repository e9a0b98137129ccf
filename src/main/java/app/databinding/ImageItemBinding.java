package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines2.ViewFinder;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import h3.a_2;

/**
 * Binding for item_image, whose root must be a CardView. Only frColor, imgDoc, tvNumber and viewT
 * are kept.
 */
public final class ImageItemBinding implements a_2 {
    public final FrameLayout frColor;
    public final RoundedImageView imgDoc;
    public final TextView tvNumber;
    public final View viewT;
    public final CardView root;


    public ImageItemBinding(CardView root, FrameLayout frColor, RoundedImageView imgDoc, TextView tvNumber, View viewT) {
        this.root = root;
        this.frColor = frColor;
        this.imgDoc = imgDoc;
        this.tvNumber = tvNumber;
        this.viewT = viewT;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is not attached to parent; parent only supplies the layout params.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        int id = R.id.frColor;
        FrameLayout frColor = (FrameLayout) ViewFinder.findView(R.id.frColor, root);
        if (frColor != null) {
            id = R.id.img_doc;
            RoundedImageView imgDoc = (RoundedImageView) ViewFinder.findView(R.id.img_doc, root);
            if (imgDoc != null) {
                // layout_detail must be present for inflate to succeed, although no field keeps
                // it.
                id = R.id.layout_detail;
                ConstraintLayout layoutDetail = (ConstraintLayout) ViewFinder.findView(R.id.layout_detail, root);
                if (layoutDetail != null) {
                    id = R.id.tvNumber;
                    TextView tvNumber = (TextView) ViewFinder.findView(R.id.tvNumber, root);
                    if (tvNumber != null) {
                        id = R.id.viewT;
                        View viewT = ViewFinder.findView(R.id.viewT, root);
                        if (viewT != null) {
                            // Throws ClassCastException if the layout root is not a CardView.
                            return new ImageItemBinding((CardView) root, frColor, imgDoc, tvNumber, viewT);
                        }
                    }
                }
            }
        }
        // id names the first missing view in lookup order.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View b() {
        return this.root;
    }
}
