/*
 * Holds the views of a top bar whose root is a ConstraintLayout, in one of two shapes that share
 * the same fields. The first constructor takes editor widgets (ToolbarButton, SOEditText, a
 * LinearLayout back button) and sets variant 0. bind looks up a search toolbar by id and calls the
 * second constructor, which sets variant 1. Because the two shapes put different view types in the
 * same slot, several fields are typed View or ViewGroup, so code that needs a specific type has to
 * cast according to variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.ToolbarButton;
import com.documentreader.documentviewer.office.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBindings;

public final class SearchToolbarBinding implements ViewBinding {
    /** 0 for the editor toolbar constructor, 1 for the search toolbar bound by [bind]. */
    public final int variant;

    public final ConstraintLayout root;

    public final FrameLayout button1;

    public final FrameLayout button2;

    public final FrameLayout endButton;

    public final FrameLayout searchFrame;

    public final AppCompatImageView icon1;

    public final AppCompatImageView icon2;

    public final ImageView endIcon;

    /**
     * A LinearLayout in variant 0 and the iv_back FrameLayout in variant 1.
     */
    public final ViewGroup backButton;

    /**
     * A ToolbarButton in variant 0 and an ImageViewRtl in variant 1.
     */
    public final View startIcon;

    /**
     * A ToolbarButton in variant 0 and the androidx SearchView in variant 1.
     */
    public final View searchView;

    /**
     * Despite the name, variant 0 stores an ImageView here; only variant 1 holds a Guideline.
     */
    public final View guideline;

    /**
     * An SOEditText in variant 0 and the top_toolbar ConstraintLayout in variant 1.
     */
    public final View toolbar;

    public final TextView title;

    /**
     * Editor-toolbar shape: the ImageView passed as guideline and the SOEditText passed as toolbar
     * fill fields named for the search shape.
     */
    public SearchToolbarBinding(ConstraintLayout root, FrameLayout button1, FrameLayout button2, FrameLayout endButton, FrameLayout searchFrame, AppCompatImageView icon1, AppCompatImageView icon2, ImageView endIcon, LinearLayout backButton, ToolbarButton startIcon, ToolbarButton searchView, ImageView guideline, SOEditText toolbar, TextView title) {
        this.variant = 0;
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.endButton = endButton;
        this.searchFrame = searchFrame;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.endIcon = endIcon;
        this.backButton = backButton;
        this.startIcon = startIcon;
        this.searchView = searchView;
        this.guideline = guideline;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * Resolves each required child by id in a fixed order: three buttons, the progress bar, the
     * search frame, the guideline, two icons, the back button, the end icon, the start icon, the
     * search view, the top toolbar and the title. id is set before each lookup, so when one
     * returns null the nested checks fall through to the throw with that view's name, for example
     * tv_title if every other view is found.
     */
    public static SearchToolbarBinding bind(View rootView) {
        int id = R.id.btnButton1;
        FrameLayout button1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnButton1);
        if (button1 != null) {
            id = R.id.btnButton2;
            FrameLayout button2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnButton2);
            if (button2 != null) {
                id = R.id.btnEnd;
                FrameLayout endButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnEnd);
                if (endButton != null) {
                    id = R.id.circleProgress;
                    // The circular progress bar must be present for the bind to succeed, but no
                    // field keeps it.
                    if ((CircularProgressBar) ViewBindings.findChildViewById(rootView, R.id.circleProgress) != null) {
                        id = R.id.frSearchView;
                        FrameLayout searchFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frSearchView);
                        if (searchFrame != null) {
                            id = R.id.guideline1;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline1);
                            if (guideline != null) {
                                id = R.id.iv1;
                                AppCompatImageView icon1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv1);
                                if (icon1 != null) {
                                    id = R.id.iv2;
                                    AppCompatImageView icon2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv2);
                                    if (icon2 != null) {
                                        id = R.id.iv_back;
                                        FrameLayout backButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.iv_back);
                                        if (backButton != null) {
                                            id = R.id.ivBtEnd;
                                            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBtEnd);
                                            if (endIcon != null) {
                                                id = R.id.ivstart;
                                                ImageViewRtl startIcon = (ImageViewRtl) ViewBindings.findChildViewById(rootView, R.id.ivstart);
                                                if (startIcon != null) {
                                                    id = R.id.searchView;
                                                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, R.id.searchView);
                                                    if (searchView != null) {
                                                        id = R.id.top_toolbar;
                                                        ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.tv_title;
                                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                            if (title != null) {
                                                                // A Guideline in the sixth position selects the
                                                                // second constructor, which sets variant 1; its
                                                                // parameters put guideline before the icons. The
                                                                // root is cast to ConstraintLayout only here, after
                                                                // all lookups succeed, so a wrong root type fails
                                                                // with ClassCastException rather than the exception
                                                                // below.
                                                                return new SearchToolbarBinding((ConstraintLayout) rootView, button1, button2, endButton, searchFrame, guideline, icon1, icon2, backButton, endIcon, startIcon, searchView, toolbar, title);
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Search-toolbar shape, reached from bind; it sets the same fields as the editor constructor
     * but takes guideline before the icons and a FrameLayout back button.
     */
    public SearchToolbarBinding(ConstraintLayout root, FrameLayout button1, FrameLayout button2, FrameLayout endButton, FrameLayout searchFrame, Guideline guideline, AppCompatImageView icon1, AppCompatImageView icon2, FrameLayout backButton, ImageView endIcon, ImageViewRtl startIcon, SearchView searchView, ConstraintLayout toolbar, TextView title) {
        this.variant = 1;
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.endButton = endButton;
        this.searchFrame = searchFrame;
        this.guideline = guideline;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.backButton = backButton;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.title = title;
    }
}
