/*
 * Inflates the item_image layout under a parent and binds a colour frame, a rounded document
 * image, a number TextView and a plain view. getRoot() returns the CardView root. inflate() checks
 * five ids in order and throws on the first missing one, naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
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
        // attachToRoot false means parent only supplies layout params; the returned view is not
        // added to it.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        int id = R.id.frColor;
        FrameLayout frColor = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frColor);
        if (frColor != null) {
            id = R.id.img_doc;
            RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.img_doc);
            if (imgDoc != null) {
                // layout_detail must be present for inflate() to succeed, though no constructor
                // parameter receives it.
                id = R.id.layout_detail;
                ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_detail);
                if (layoutDetail != null) {
                    id = R.id.tvNumber;
                    TextView tvNumber = (TextView) ViewBindings.findChildViewById(root, R.id.tvNumber);
                    if (tvNumber != null) {
                        id = R.id.viewT;
                        View viewT = ViewBindings.findChildViewById(root, R.id.viewT);
                        if (viewT != null) {
                            return new ImageItemBinding((CardView) root, frColor, imgDoc, tvNumber, viewT);
                        }
                    }
                }
            }
        }
        // Example: if frColor and img_doc are found but layout_detail is absent, id is
        // R.id.layout_detail here. The message then names layout_detail, not tvNumber or viewT.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
