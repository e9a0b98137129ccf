/*
 * Shows one walkthrough page. It inflates a layout holding a rounded image, wraps it in a
 * RoundedImageCardBinding, and uses Glide to load the drawable resource given under the
 * image_background argument. It sets up no observers or listeners.
 */
package app.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import app.databinding.RoundedImageCardBinding;

public final class WalkThroughStepFragment extends HiltBaseFragment<RoundedImageCardBinding> {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final Object createBinding() {
        LayoutInflater inflater = getLayoutInflater();
        // No parent is given, so the layout params on the XML root are not applied during
        // inflation.
        View inflate = inflater.inflate(R.layout.fragment_walk_thought_step, null, false);
        RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(inflate, R.id.image_bg);
        // A layout without image_bg fails at once with an exception naming that resource.
        if (image == null) {
            String sResourceName = inflate.getResources().getResourceName(R.id.image_bg);
            throw new NullPointerException("Missing required view with ID: ".concat(sResourceName));
        }
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        return new RoundedImageCardBinding((ConstraintLayout) inflate, image);
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Lấy giá trị từ arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent.
            int imageBg = requireArguments().getInt("image_background");

            // Load ảnh vào ImageView
            Glide.with(requireContext()).load(imageBg).into(((RoundedImageCardBinding) getBinding()).image);
        }
    }

    @Override
    public final void setupListeners() {

    }
}
