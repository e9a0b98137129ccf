/*
 * Holds the splash screen's views: an animation view, the logo image and two text views,
 * tevShowAds and tvContent. The constructor stores them without checks, and getRoot returns the
 * ConstraintLayout given as rootView.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** View binding for layout/activity_screen_splash.xml (written by the resources helper). */
public final class ActivityScreenSplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * This is an animation view rather than a plain image view, so it is driven through its own
     * API.
     */
    public final LottieAnimationView imgSplash;
    public final AppCompatImageView ivLogo;
    public final TextView tevShowAds;
    public final TextView tvContent;

    public ActivityScreenSplashBinding(ConstraintLayout rootView, LottieAnimationView imgSplash, AppCompatImageView ivLogo, TextView tevShowAds, TextView tvContent) {
        this.rootView = rootView;
        this.imgSplash = imgSplash;
        this.ivLogo = ivLogo;
        this.tevShowAds = tevShowAds;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
