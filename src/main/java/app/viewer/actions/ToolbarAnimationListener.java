/*
 * Animator listener that shows or hides the viewer's toolbar and optional menu, and switches the
 * document view's view mode. Showing happens as the animation begins, so the views are visible
 * while they animate in. Hiding waits for the end, so they stay visible while animating out. Each
 * instance reacts to only one of the two callbacks.
 */
package app.viewer.actions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import app.util.CommonUtilsKt;
import views.ViewUtils;

public final class ToolbarAnimationListener extends AnimatorListenerAdapter {
    public final ViewDocumentActivity activity;
    // 0 shows the toolbar when the animation starts, 1 hides it when the animation ends
    public final int i;

    public ToolbarAnimationListener(ViewDocumentActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.i) {
            case 1:
                CommonUtilsKt.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                ViewDocumentActivity activity = this.activity;
                // frToolbar is required. If it is null, it is reported as uninitialized and the
                // throw guarantees an exception, leaving the menu and the view mode untouched.
                FrameLayout frameLayout = activity.frToolbar;
                if (frameLayout != null) {
                    ViewUtils.hide(frameLayout);
                    // layoutMenu is optional; a null menu is skipped and the view mode is still
                    // switched.
                    LinearLayout linearLayout = activity.layoutMenu;
                    if (linearLayout != null) {
                        ViewUtils.hide(linearLayout);
                    }
                    // Hiding pairs with setViewMode(true), and the start branch passes false when
                    // the toolbar is shown again.
                    if (activity.mNUIView != null) {
                        activity.mNUIView.getNuiView().setViewMode(true);
                    }
                    return;
                }
                CommonUtilsKt.throwUninitializedProperty("frToolbar");
                throw null;
            // A mode-0 listener reaching the end, or a listener of any other mode, only defers to
            // the adapter's empty default.
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.i) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(animator, "animation");
                super.onAnimationStart(animator);
                ViewDocumentActivity activity = this.activity;
                FrameLayout frameLayout = activity.frToolbar;
                if (frameLayout != null) {
                    ViewUtils.show(frameLayout);
                    LinearLayout linearLayout = activity.layoutMenu;
                    if (linearLayout != null) {
                        ViewUtils.show(linearLayout);
                    }
                    if (activity.mNUIView != null) {
                        activity.mNUIView.getNuiView().setViewMode(false);
                    }
                    return;
                }
                CommonUtilsKt.throwUninitializedProperty("frToolbar");
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
