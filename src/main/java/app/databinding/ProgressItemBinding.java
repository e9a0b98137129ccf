package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Two constructors fill one field set; type decides which view getRoot() returns.
 */
public final class ProgressItemBinding implements ViewBinding {

    // Layout variant; 1 means the root is the card view
    public final int type;
    public final View cardView;
    public final View extraView;
    public final View progressBar;
    public final ConstraintLayout rootLayout;
    public final View frameLayout;
    public final ImageView imageView;

    /**
     * Always sets type to 1, so getRoot() returns this CardView.
     */
    public ProgressItemBinding(CardView cardView, FrameLayout frameLayout, RoundedImageView imageView, ConstraintLayout rootLayout, CircularProgressBar progressBar, View extraView) {

        this.type = 1;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.rootLayout = rootLayout;

        this.progressBar = progressBar;
        this.extraView = extraView;
    }

    /**
     * If type is 1, cardView must be a CardView or getRoot() throws ClassCastException. Any other type
     * makes getRoot() return rootLayout.
     */
    public ProgressItemBinding(ConstraintLayout rootLayout, View cardView, View frameLayout, ImageView imageView, View progressBar, TextView extraView, int type) {

        this.type = type;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.rootLayout = rootLayout;

        this.progressBar = progressBar;
        this.extraView = extraView;
    }

    @Override
    public View getRoot() {
        switch (this.type) {
            case 1:
                return (CardView) this.cardView;
            default:
                return this.rootLayout;
        }
    }

}
