/*
 * Holds the views of an empty-state panel or a lock panel whose root is a ConstraintLayout, and
 * looks them up from an inflated root. bind needs an image img_empty and a text tvNoData and
 * yields variant 1. bindLock needs img_lock, tv_content and tv_set and yields variant 2. Both
 * throw a NullPointerException naming the first required id they cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.documentreader.documentviewer.office.R;

import androidx.viewbinding.ViewBindings;

/** Root [ConstraintLayout] with an image and a text; [bindLock] binds an image and two texts. */
public final class EmptyStateBinding implements ViewBinding {
    /**
     * 1 when built by bind or by the constructor that takes a ConstraintLayout container, 2 when
     * built by bindLock.
     */
    public final int variant;

    public final ConstraintLayout layout;

    public final ImageView image;

    public final TextView textView;

    /**
     * Typed View because variant 1 stores the root layout itself here, while variant 2 stores the
     * tv_set text.
     */
    public final View container;

    /**
     * bindLock uses this constructor and passes the variant, with a TextView as container.
     */
    public EmptyStateBinding(ConstraintLayout layout, ImageView image, TextView textView, TextView container, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.image = image;
        this.textView = textView;
        this.container = container;
    }

    public static EmptyStateBinding bind(View rootView) {
        // id tracks which lookup is under way, so the message names the view that is missing:
        // img_empty if the image is absent, tvNoData if only the text is.
        int id = R.id.img_empty;
        AppCompatImageView img_empty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_empty);
        if (img_empty != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoData);
            if (tv != null) {
                // The argument types pick the second constructor, which sets variant 1 and stores
                // the root as container.
                return new EmptyStateBinding(root, img_empty, root, tv);
            }
            id = R.id.tvNoData;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Uses the same id tracking as bind; tv_content becomes textView and tv_set becomes container.
     */
    public static EmptyStateBinding bindLock(View rootView) {
        int id = R.id.img_lock;
        AppCompatImageView img_lock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_lock);
        if (img_lock != null) {
            id = R.id.tv_content;
            TextView tv_content = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tv_content != null) {
                id = R.id.tv_set;
                TextView tv_set = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_set);
                if (tv_set != null) {
                    return new EmptyStateBinding((ConstraintLayout) rootView, img_lock, tv_content, tv_set, 2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return layout;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public EmptyStateBinding(ConstraintLayout layout, AppCompatImageView image, ConstraintLayout container, TextView textView) {
        this.variant = 1;
        this.layout = layout;
        this.image = image;
        this.container = container;
        this.textView = textView;
    }
}
