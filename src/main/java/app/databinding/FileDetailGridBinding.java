package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines2.ViewFinder;

import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import h3.a_2;

/**
 * Binding for item_file_detail_grid, whose root must be a CardView. Instances normally come from
 * inflate, which guarantees every field is non-null.
 */
public final class FileDetailGridBinding implements a_2 {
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

    /**
     * Inflates the layout and looks up every required child in a fixed order. The first one
     * missing throws NullPointerException naming it.
     */
    public static FileDetailGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent; parent only supplies the
        // layout params.
        View root = inflater.inflate(R.layout.item_file_detail_grid, parent, false);
        // id always holds the view currently being looked up, so on failure it names exactly the
        // first missing view.
        int id = R.id.btnFavorite;
        FrameLayout btnFavorite = (FrameLayout) ViewFinder.findView(R.id.btnFavorite, root);
        if (btnFavorite != null) {
            id = R.id.btn_more;
            FrameLayout btnMore = (FrameLayout) ViewFinder.findView(R.id.btn_more, root);
            if (btnMore != null) {
                id = R.id.btnSelect;
                FrameLayout btnSelect = (FrameLayout) ViewFinder.findView(R.id.btnSelect, root);
                if (btnSelect != null) {
                    id = R.id.frColor;
                    FrameLayout frColor = (FrameLayout) ViewFinder.findView(R.id.frColor, root);
                    if (frColor != null) {
                        id = R.id.frColorFull;
                        FrameLayout frColorFull = (FrameLayout) ViewFinder.findView(R.id.frColorFull, root);
                        if (frColorFull != null) {
                            id = R.id.img_doc;
                            RoundedImageView imgDoc = (RoundedImageView) ViewFinder.findView(R.id.img_doc, root);
                            if (imgDoc != null) {
                                id = R.id.img_favorite;
                                AppCompatImageView imgFavorite = (AppCompatImageView) ViewFinder.findView(R.id.img_favorite, root);
                                if (imgFavorite != null) {
                                    id = R.id.ivCheck;
                                    AppCompatImageView ivCheck = (AppCompatImageView) ViewFinder.findView(R.id.ivCheck, root);
                                    if (ivCheck != null) {
                                        id = R.id.layout_detail;
                                        // layout_detail, tev_name and tev_time are checked like
                                        // the others, so a layout without any of them fails here.
                                        ConstraintLayout layoutDetail = (ConstraintLayout) ViewFinder.findView(R.id.layout_detail, root);
                                        if (layoutDetail != null) {
                                            id = R.id.layout_selected;
                                            FrameLayout layoutSelected = (FrameLayout) ViewFinder.findView(R.id.layout_selected, root);
                                            if (layoutSelected != null) {
                                                id = R.id.tev_name;
                                                TextView tevName = (TextView) ViewFinder.findView(R.id.tev_name, root);
                                                if (tevName != null) {
                                                    id = R.id.tev_time;
                                                    TextView tevTime = (TextView) ViewFinder.findView(R.id.tev_time, root);
                                                    if (tevTime != null) {
                                                        id = R.id.tvNumber;
                                                        TextView tvNumber = (TextView) ViewFinder.findView(R.id.tvNumber, root);
                                                        if (tvNumber != null) {
                                                            id = R.id.view;
                                                            View view = ViewFinder.findView(R.id.view, root);
                                                            if (view != null) {
                                                                id = R.id.viewT;
                                                                View viewT = ViewFinder.findView(R.id.viewT, root);
                                                                if (viewT != null) {
                                                                    // The unchecked cast throws ClassCastException if
                                                                    // the layout's root is not a CardView.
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
        // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the CardView root that inflate created.
     */
    @Override
    public View b() {
        return this.root;
    }
}
