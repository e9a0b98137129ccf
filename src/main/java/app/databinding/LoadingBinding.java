/*
 * Holds a loading panel whose root is a ConstraintLayout, with a still image, an animated progress
 * view and a text. bind looks the three children up by id (iv1, ivProgress as a
 * LottieAnimationView, tvLoad) and builds variant 1, reusing the root as container. show and hide
 * switch the root between VISIBLE and GONE, so a hidden panel takes no space in its parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.documentreader.documentviewer.office.R;

import androidx.viewbinding.ViewBindings;

/** Root [ConstraintLayout] with an image, a progress animation and a loading text. */
public final class LoadingBinding implements ViewBinding {
    public final int variant;

    public final ConstraintLayout layout;

    /**
     * bind passes the root here as well, so container and layout are the same view.
     */
    public final View container;

    public final AppCompatImageView image;

    /**
     * Typed View; bind stores the Lottie animation view in it.
     */
    public final View progress;

    public final TextView loadingText;

    /** The name that the settings switch rows read: loadText is loadingText. */
    public final TextView loadText;

    public LoadingBinding(ConstraintLayout layout, View container, AppCompatImageView image, View progress, TextView loadingText, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.container = container;
        this.image = image;
        this.progress = progress;
        this.loadingText = loadingText;
        this.loadText = loadingText;
    }

    /** Shows the loading panel. */
    public void show() {
        layout.setVisibility(View.VISIBLE);
    }

    /** Hides the loading panel. */
    public void hide() {
        layout.setVisibility(View.GONE);
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    public View getRoot() {
        return layout;
    }

    /**
     * Sets id before each lookup so the exception names the first missing child, for instance
     * ivProgress when the image exists but the animation does not. The cast on the first line
     * throws ClassCastException if the root is not a ConstraintLayout.
     */
    public static LoadingBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.iv1;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv1);
        if (image != null) {
            id = R.id.ivProgress;
            LottieAnimationView progress = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ivProgress);
            if (progress != null) {
                id = R.id.tvLoad;
                TextView loadingText = (TextView) ViewBindings.findChildViewById(view, R.id.tvLoad);
                if (loadingText != null) {
                    return new LoadingBinding(constraintLayout, constraintLayout, image, progress, loadingText, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
