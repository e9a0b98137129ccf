/*
 * Shows one picked image full size and lets the user toggle whether it is selected or go back.
 * initView reads the Image from the "bundle_data" argument and the index from "bundle_pos", then
 * loads the image URL into ivImage with Glide. setupObservers wires the select and exit buttons,
 * and setupListeners subscribes to the shared ImageLibrary view model's selectionChanged.
 * updateSelectionCount reads the adapter of the host ImagePickActivity, so it relies on initView
 * having set image and on that activity hosting the fragment.
 */
package app.imagepick;

import kotlin.Unit;

import androidx.core.os.BundleCompat;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.adapters.ImagePickAdapter;

import androidx.viewbinding.ViewBindings;
import app.filelist.ViewModelExtrasProvider;
import app.media.grouping.ImageLibrary;
import app.nativead.ObserverAdapter;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.custom.ImageViewRtl;
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.documentreader.documentviewer.office.R;

import databinding.ActivityImageZoomBinding;

import java.util.ArrayList;
import java.util.Collection;

import lazy.LazyValue;



import views.ViewUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;

public final class ImageZoomFragment extends BaseHiltFragment<ActivityImageZoomBinding> {
    /**
     * Set once in initView; updateSelectionCount throws if it is still null.
     */
    public Image image;
    /**
     * Index taken from "bundle_pos", or DEFAULT_POSITION when the fragment has no arguments.
     */
    public int position;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Resolved lazily; the ImageLibrary instance is created or fetched on the first getValue,
     * which happens in setupListeners.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageLibrary.class), new FragmentOwnerLambda(this, 14), new ViewModelExtrasProvider(this, 4), new FragmentOwnerLambda(this, 15));

    /**
     * Looked up lazily and cast to ImagePickActivity in updateSelectionCount, so hosting this
     * fragment in any other activity fails with a ClassCastException there.
     */
    public final LazyValue pickActivity = new LazyValue(() -> requireActivity());

    // Inflates the layout and binds the required child views.
    @Override
    public final ActivityImageZoomBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_image_zoom, null, false);
        // missingId always holds the ID about to be checked, so the exception names the first view
        // not found; if btnSelect is absent, the checks stop with missingId equal to
        // R.id.btnSelect.
        int missingId = R.id.btnExit;
        FrameLayout btnExit = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btnExit);
        if (btnExit != null) {
            missingId = R.id.btnSelect;
            AppCompatTextView btnSelect = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnSelect);
            if (btnSelect != null) {
                missingId = R.id.ivClose;
                // ivClose and toolbar must exist in the layout but are not kept in the binding.
                if ((ImageViewRtl) ViewBindings.findChildViewById(view, R.id.ivClose) != null) {
                    missingId = R.id.ivImage;
                    AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
                    if (ivImage != null) {
                        missingId = R.id.toolbar;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.tvCountSelected;
                            TextView tvCountSelected = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountSelected);
                            if (tvCountSelected != null) {
                                return new ActivityImageZoomBinding((ConstraintLayout) view, btnExit, btnSelect, ivImage, tvCountSelected);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        final AppCompatTextView btnSelect = getBinding().btnSelect;
        CommonUtilsKt.checkNotNullWithName(btnSelect, "btnSelect");
        ViewUtils.onClick(btnSelect, new ImagePickDialogHandler(this, 0));
        // Returning Unit.INSTANCE satisfies the Kotlin function type; popping the back stack
        // returns to the screen that added this fragment.
        ViewUtils.setClickAction(getBinding().btnExit, view -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }


    @Override
    public final void initView(Bundle saveInstanceState) {
        Bundle arguments = getArguments();
        Image image1 = null;

        if (arguments != null) {
            // On API 33 and above the typed lookup is used; older versions read it untyped and the
            // instanceof check turns a wrong type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                Parcelable parcelable;
                parcelable = (Parcelable) BundleCompat.getParcelable(arguments, "bundle_data", Image.class);
                image1 = (Image) parcelable;
            } else {
                Parcelable parcelable1 = arguments.getParcelable("bundle_data");
                image1 = parcelable1 instanceof Image ? (Image) parcelable1 : null;
            }
        }
        // A missing or wrongly typed argument fails here, before image is assigned.
        CommonUtilsKt.checkNotNull(image1);
        image = image1;
        Bundle arguments1 = getArguments();
        // getInt also yields 0 when the key is absent from existing arguments.
        this.position = arguments1 != null ? arguments1.getInt("bundle_pos") : DEFAULT_POSITION;
        RequestManager with = Glide.with(this);
        with.load(image.getUrl()).into(getBinding().ivImage);
    }

    /**
     * Counts adapter items that are selected and have an id above 0, shows them against the item
     * count minus one, then sets btnSelect's selected state and its text from this image.
     */
    public final void updateSelectionCount() {
        TextView textView = getBinding().tvCountSelected;
        ImagePickActivity pickActivity = (ImagePickActivity) this.pickActivity.getValue();
        ImagePickAdapter adapterImage = pickActivity.adapterImage;
        if (adapterImage == null) {
            CommonUtilsKt.throwUninitializedProperty("adapterImage");
            throw null;
        }
        Collection<Image> collection = (ArrayList<Image>) adapterImage.items;
        ArrayList destination = new ArrayList();
        for (Image element1 : collection) {
            Image it = element1;
            boolean booleanValue = false;
            // Selected items whose id is 0 or negative are not counted.
            if (it.isSelect() && it.getId() > 0) {
                booleanValue = true;
            }
            if (booleanValue) {
                destination.add(element1);
            }
        }
        int size = destination.size();
        ImagePickAdapter adapterImage1 = pickActivity.adapterImage;
        if (adapterImage1 != null) {
            // With 5 adapter items of which 2 are selected with positive ids, the label reads
            // "2/4".
            textView.setText(size + "/" + (adapterImage1.items.size() - 1));
            AppCompatTextView appCompatTextView = getBinding().btnSelect;
            Image image = this.image;
            if (image == null) {
                CommonUtilsKt.throwUninitializedProperty("data");
                throw null;
            }
            appCompatTextView.setSelected(image.isSelect());
            Image image2 = this.image;
            if (image2 == null) {
                CommonUtilsKt.throwUninitializedProperty("data");
                throw null;
            }
            // The button offers the opposite action: "un_select" while selected, "select"
            // otherwise.
            if (image2.isSelect()) {
                getBinding().btnSelect.setText(getString(R.string.un_select));
            } else {
                getBinding().btnSelect.setText(getString(R.string.select));
            }
        } else {
            CommonUtilsKt.throwUninitializedProperty("adapterImage");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void setupListeners() {
    // Resolving the view model here creates or fetches the shared ImageLibrary on first use.
    ImageLibrary imageLibrary = (ImageLibrary) viewModel.getValue();
    ImagePickDialogHandler observer = new ImagePickDialogHandler(this, 1);
    ObserverAdapter observerAdapter = new ObserverAdapter(14, observer);
    // Observes with this fragment as lifecycle owner; handler mode 1 is wrapped by ObserverAdapter
    // before being registered.
    imageLibrary.selectionChanged.observe(this, observerAdapter);
    }

}
