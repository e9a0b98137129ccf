/*
 * Pairs a FrameLayout root with a TextView and a RoundedImageView from the RoundedImageView
 * library, all fixed at construction; getRoot exposes only the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Root [FrameLayout] with a [TextView] and a [RoundedImageView]. */
public final class RoundedImageBinding2 implements ViewBinding {
    public final FrameLayout root;

    public final TextView textView;

    public final RoundedImageView image;

    public RoundedImageBinding2(FrameLayout root, TextView textView, RoundedImageView image) {
        this.root = root;
        this.textView = textView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
