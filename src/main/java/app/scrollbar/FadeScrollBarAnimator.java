/*
 * Fades a scroll bar's track and thumb together by animating their alpha. fadeOut takes both to 0
 * over 200 ms with a fast-out-linear-in curve; fadeIn brings them back to 1 over 150 ms with
 * linear-out-slow-in. The visible flag makes each call a no-op when the bar is already in that
 * state, so repeated calls do not restart running animations.
 */
package app.scrollbar;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.util.CommonUtilsKt;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class FadeScrollBarAnimator implements ScrollBarAnimator {
    public static final LinearOutSlowInInterpolator fadeInInterpolator;
    public static final FastOutLinearInInterpolator fadeOutInterpolator;
    public final long showDuration = 150;
    public final long hideDuration = 200;
    /**
     * Starts true, matching views that begin fully opaque; it records the last requested state,
     * not the current alpha, which the visibility checks read instead.
     */
    public boolean visible = true;

    static {
        FastOutLinearInInterpolator hideInterpolator = new FastOutLinearInInterpolator();
        fadeOutInterpolator = hideInterpolator;
        LinearOutSlowInInterpolator showInterpolator = new LinearOutSlowInInterpolator();
        fadeInInterpolator = showInterpolator;
    }

    @Override
    public final void fadeOut(View trackView, View thumbView) {
        CommonUtilsKt.checkNotNullParameter(trackView, "trackView");
        CommonUtilsKt.checkNotNullParameter(thumbView, "thumbView");
        if (this.visible) {
            this.visible = false;
            ViewPropertyAnimator interpolator = trackView.animate().alpha(0.0f).setDuration(this.hideDuration).setInterpolator(fadeOutInterpolator);
            interpolator.start();
            ViewPropertyAnimator interpolator2 = thumbView.animate().alpha(0.0f).setDuration(this.hideDuration).setInterpolator(fadeOutInterpolator);
            interpolator2.start();
        }
    }

    @Override
    public final void fadeIn(View trackView, View thumbView) {
        CommonUtilsKt.checkNotNullParameter(trackView, "trackView");
        CommonUtilsKt.checkNotNullParameter(thumbView, "thumbView");
        if (!this.visible) {
            this.visible = true;
            ViewPropertyAnimator interpolator = trackView.animate().alpha(1.0f).setDuration(this.showDuration).setInterpolator(fadeInInterpolator);
            interpolator.start();
            ViewPropertyAnimator interpolator2 = thumbView.animate().alpha(1.0f).setDuration(this.showDuration).setInterpolator(fadeInInterpolator);
            interpolator2.start();
        }
    }

    @Override
    public final boolean isTrackVisible(View trackView) {
        CommonUtilsKt.checkNotNullParameter(trackView, "trackView");
        // Any alpha above 0 counts, so during a fade-out this and the thumb check keep returning
        // true until the animation reaches 0.
        return trackView.getAlpha() > 0.0f;
    }

    @Override
    public final boolean isThumbVisible(View thumbView) {
        CommonUtilsKt.checkNotNullParameter(thumbView, "thumbView");
        return thumbView.getAlpha() > 0.0f;
    }
}
