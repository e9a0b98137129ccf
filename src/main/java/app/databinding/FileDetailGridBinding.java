/*
 * Inflates the item_file_detail_grid layout under a given parent. It binds buttons, colour frames,
 * document and favourite images, a check mark, a selection overlay, a counter TextView and two
 * plain views. inflate() walks fifteen required ids in a fixed order and updates id before each
 * lookup, so on the first miss the thrown NullPointerException names exactly that view. The root
 * is cast to CardView only after every lookup succeeds, and getRoot() returns that card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class FileDetailGridBinding implements ViewBinding {
    public final FrameLayout btnFavorite;
    public final FrameLayout btnMore;
    public final FrameLayout btnSelect;
    public final AppCompatImageView ivCheck;
    public final FrameLayout layoutSelected;
    public final View view;
    public final View viewT;
    public final CardView root;
    public final FrameLayout frColor;
    public final FrameLayout frColorFull;
    public final RoundedImageView imgDoc;
    public final AppCompatImageView imgFavorite;
    public final TextView tvNumber;

    /**
     * Several parameters share a type: six are FrameLayout, two AppCompatImageView and two View. A
     * misordered call therefore still compiles, so inflate() must pass them in exactly the order
     * this constructor assigns.
     */
    public FileDetailGridBinding(CardView root, FrameLayout btnFavorite, FrameLayout btnMore, FrameLayout btnSelect, FrameLayout frColor, FrameLayout frColorFull, RoundedImageView imgDoc, AppCompatImageView imgFavorite, AppCompatImageView ivCheck, FrameLayout layoutSelected, TextView tvNumber, View view, View viewT) {
        this.root = root;
        this.btnFavorite = btnFavorite;
        this.btnMore = btnMore;
        this.btnSelect = btnSelect;
        this.frColor = frColor;
        this.frColorFull = frColorFull;
        this.imgDoc = imgDoc;
        this.imgFavorite = imgFavorite;
        this.ivCheck = ivCheck;
        this.layoutSelected = layoutSelected;
        this.tvNumber = tvNumber;
        this.view = view;
        this.viewT = viewT;
    }

    public static FileDetailGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the inflater builds layout params from parent but returns the
        // view without adding it to that parent.
        View root = inflater.inflate(R.layout.item_file_detail_grid, parent, false);
        int id = R.id.btnFavorite;
        FrameLayout btnFavorite = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnFavorite);
        if (btnFavorite != null) {
            // Some XML ids are snake_case (btn_more, img_doc, img_favorite, layout_detail,
            // layout_selected, tev_name, tev_time) while the fields are camelCase. Renaming an id
            // in the layout means updating both the assignment to id and the lookup that follows
            // it.
            id = R.id.btn_more;
            FrameLayout btnMore = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btn_more);
            if (btnMore != null) {
                id = R.id.btnSelect;
                FrameLayout btnSelect = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnSelect);
                if (btnSelect != null) {
                    id = R.id.frColor;
                    FrameLayout frColor = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frColor);
                    if (frColor != null) {
                        id = R.id.frColorFull;
                        FrameLayout frColorFull = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frColorFull);
                        if (frColorFull != null) {
                            id = R.id.img_doc;
                            RoundedImageView imgDoc = (RoundedImageView) ViewBindings.findChildViewById(root, R.id.img_doc);
                            if (imgDoc != null) {
                                id = R.id.img_favorite;
                                AppCompatImageView imgFavorite = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_favorite);
                                if (imgFavorite != null) {
                                    id = R.id.ivCheck;
                                    AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivCheck);
                                    if (ivCheck != null) {
                                        // layout_detail, and further down tev_name and tev_time,
                                        // must exist for inflate() to succeed, yet the constructor
                                        // takes no parameter for them.
                                        id = R.id.layout_detail;
                                        ConstraintLayout layoutDetail = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_detail);
                                        if (layoutDetail != null) {
                                            id = R.id.layout_selected;
                                            FrameLayout layoutSelected = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layout_selected);
                                            if (layoutSelected != null) {
                                                id = R.id.tev_name;
                                                TextView tevName = (TextView) ViewBindings.findChildViewById(root, R.id.tev_name);
                                                if (tevName != null) {
                                                    id = R.id.tev_time;
                                                    TextView tevTime = (TextView) ViewBindings.findChildViewById(root, R.id.tev_time);
                                                    if (tevTime != null) {
                                                        id = R.id.tvNumber;
                                                        TextView tvNumber = (TextView) ViewBindings.findChildViewById(root, R.id.tvNumber);
                                                        if (tvNumber != null) {
                                                            id = R.id.view;
                                                            // view and viewT are looked up as plain View, so no
                                                            // cast constrains their widget type.
                                                            View view = ViewBindings.findChildViewById(root, R.id.view);
                                                            if (view != null) {
                                                                id = R.id.viewT;
                                                                View viewT = ViewBindings.findChildViewById(root, R.id.viewT);
                                                                if (viewT != null) {
                                                                    // This line is reached only when all fifteen lookups
                                                                    // returned non-null. The root must be a CardView or
                                                                    // the cast throws ClassCastException.
                                                                    return new FileDetailGridBinding((CardView) root, btnFavorite, btnMore, btnSelect, frColor, frColorFull, imgDoc, imgFavorite, ivCheck, layoutSelected, tvNumber, view, viewT);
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
                        }
                    }
                }
            }
        }
        // Example: if every view through tvNumber is found but view is missing, id still holds
        // R.id.view, so the message ends with the resource name for view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
