/*
 * Holds a ConstraintLayout screen with four AppCompatTextViews, two AppCompatImageViews, a
 * ShimmerFrameLayout, a LinearLayoutCompat and a nested SearchToolbarBinding, all passed in by the
 * caller. The constructor only stores them. getRoot() returns the root, not the shimmer layout or
 * the nested binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {

    public final AppCompatImageView actionIcon;
    public final AppCompatImageView iconView;
    public final AppCompatTextView captionView;
    public final AppCompatTextView footerView;
    public final LinearLayoutCompat infoLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout root;
    public final SearchToolbarBinding placeholderBinding;

    /**
     * Four parameters are AppCompatTextView (titleView, subtitleView, captionView, footerView) and
     * two are AppCompatImageView. Passing them out of order still compiles and silently changes
     * which view each field holds.
     */
    public ShimmerBinding(ConstraintLayout root, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, AppCompatImageView actionIcon, ShimmerFrameLayout shimmerLayout, LinearLayoutCompat infoLayout, SearchToolbarBinding placeholderBinding, AppCompatTextView captionView, AppCompatTextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.shimmerLayout = shimmerLayout;
        this.infoLayout = infoLayout;
        this.placeholderBinding = placeholderBinding;
        this.captionView = captionView;
        this.footerView = footerView;
    }


    @Override
    public View getRoot() {
        return this.root;
    }
}
