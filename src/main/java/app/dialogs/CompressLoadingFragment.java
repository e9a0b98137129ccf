/*
 * Bottom sheet that reports a finished compression. It reads four arguments: the new file's URI,
 * the original and compressed sizes, and the original DocFile. From these it fills in both file
 * names, both sizes and the percentage saved. createBinding builds the binding, initView fills it
 * and setupObservers wires the cancel and view-file buttons, all through getBinding. The fields
 * are set only in initView, so they hold defaults until it has run. onAttach looks for a
 * CompressListener on the host activity first, then on a parent fragment.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import app.databinding.LoadingCompressBinding;
import app.handlers.ActionClickListener;
import app.nativead.DispatchLambda;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import views.ViewUtils;
import com.zalvifen.fileviewer.reader.manipulation.customview.shadow.ShadowLayout;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import app.format.FormatUtils;

public final class CompressLoadingFragment extends BaseBottomSheet<LoadingCompressBinding> {
    public static final int defaultInt = 0;
    public static final int ERROR_TYPE = 0;

    public Uri fileUri;
    public float originalSize;
    /**
     * Boxed Float, null only when there are no arguments, because getFloat returns 0 for a missing
     * key; initView checks it for null only after the size labels are written.
     */
    public Float compressedSize;
    /**
     * Built in initView from the URI's path component alone; its name is shown as the compressed
     * file's name.
     */
    public File fileFromUri;
    public DocFile docFileOrigin;

    @Override
    public final LoadingCompressBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_loading_compress, null, false);
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names the first missing view. The layouts, guideline and images are only required to
        // exist and are not stored in the binding.
        int id = R.id.btnViewFile;
        ShadowLayout btnViewFile = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.btnViewFile);
        if (btnViewFile != null) {
            id = R.id.cslCompress;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslCompress) != null) {
                id = R.id.cslFail;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslFail) != null) {
                    id = R.id.cslGroupLoad;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroupLoad) != null) {
                        id = R.id.guideline6;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline6) != null) {
                            id = R.id.imageView3;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
                                id = R.id.ivFail;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivFail) != null) {
                                    id = R.id.ivPdfNew;
                                    if ((RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivPdfNew) != null) {
                                        id = R.id.ivPdfOld;
                                        if ((RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivPdfOld) != null) {
                                            id = R.id.linearLayout;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout) != null) {
                                                id = R.id.linearLayout2;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2) != null) {
                                                    id = R.id.name1;
                                                    TextView name1 = (TextView) ViewBindings.findChildViewById(view, R.id.name1);
                                                    if (name1 != null) {
                                                        id = R.id.name2;
                                                        TextView name2 = (TextView) ViewBindings.findChildViewById(view, R.id.name2);
                                                        if (name2 != null) {
                                                            id = R.id.size1;
                                                            TextView size1 = (TextView) ViewBindings.findChildViewById(view, R.id.size1);
                                                            if (size1 != null) {
                                                                id = R.id.size2;
                                                                TextView size2 = (TextView) ViewBindings.findChildViewById(view, R.id.size2);
                                                                if (size2 != null) {
                                                                    id = R.id.tvCancel;
                                                                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                                                                    if (tvCancel != null) {
                                                                        id = R.id.tvPercentCompress;
                                                                        TextView tvPercentCompress = (TextView) ViewBindings.findChildViewById(view, R.id.tvPercentCompress);
                                                                        if (tvPercentCompress != null) {
                                                                            id = R.id.tvUpgrade;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvUpgrade)
                                                                                    != null) {
                                                                                id = R.id.view2;
                                                                                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                                                if (view2 != null) {
                                                                                    // The root is cast to FrameLayout, so the layout's
                                                                                    // root must be one; only the view-file button, the
                                                                                    // name and size labels, the cancel and percentage
                                                                                    // labels and view2 are passed on.
                                                                                    return new LoadingCompressBinding((FrameLayout) view, btnViewFile,
                                                                                            name1, name2, size1, size2, tvCancel,
                                                                                            tvPercentCompress, view2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupObservers() {
        // Handlers are attached here, since setupListeners is left empty; the view-file button
        // goes through ViewUtils.setOnSafeClickListener rather than a plain listener.
        getBinding().tvCancel.setOnClickListener(new ActionClickListener(this, 8));
        ShadowLayout btnViewFile = getBinding().btnViewFile;
        ViewUtils.setOnSafeClickListener(btnViewFile, new DispatchLambda(this, 4));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle extras = getArguments();
        // fileUri, the original size and docFileOrigin are each checked at once with checkNotNull,
        // which throws NullPointerException on null before any label is set; compressedSize is
        // checked only at the percentage step.
        fileUri = extras != null ? (Uri) extras.getParcelable("uri_new_file") : null;
        Intrinsics.checkNotNull(fileUri);
        Bundle extras1 = getArguments();
        // Like compressedSize, this is 0 rather than null when the key is missing, so checkNotNull
        // only rejects absent arguments.
        Float origin = extras1 != null ? Float.valueOf(extras1.getFloat("size_file_origin")) : null;
        Intrinsics.checkNotNull(origin);
        originalSize = origin;
        Bundle extras2 = getArguments();
        compressedSize = extras2 != null ? Float.valueOf(extras2.getFloat("size_file_compressed")) : null;
        Bundle extras3 = getArguments();
        docFileOrigin = extras3 != null ? (DocFile) extras3.getParcelable("file_origin") : null;
        Intrinsics.checkNotNull(docFileOrigin);

        // Uri.getPath can return null for a URI without a path, which checkNotNull rejects; the
        // File is then built from that path.
        String path = fileUri.getPath();
        Intrinsics.checkNotNull(path);
        fileFromUri = new File(path);
        // formatSize receives the float as text, so 2.5f is passed as "2.5", and the unit suffix
        // is appended to whatever it returns.
        String size1 = FormatUtils.formatSize(String.valueOf(originalSize)) + " Mb";
        getBinding().size1.setText(size1);
        getBinding().name2.setText(fileFromUri.getName());
        String size2 = FormatUtils.formatSize(String.valueOf(compressedSize)) + " Mb";
        getBinding().size2.setText(size2);
        float a = 100;
        // Worked example: an original of 10 and a compressed size of 4 give 100 - 0.4 * 100 = 60,
        // shown as "60 %". The int cast truncates toward zero, so a ratio of 0.333 gives 66.7 and
        // then 66. An original size of 0 makes the float ratio infinite or NaN rather than
        // throwing.
        Intrinsics.checkNotNull(compressedSize);
        // Share of the original size saved by compression
        int cPercent = (int) (a - (compressedSize / originalSize) * a);
        String percent = cPercent + " %";
        getBinding().tvPercentCompress.setText(percent);
        // name1 gets the original document's name, while name2 above shows the compressed file's
        // name taken from its path.
        getBinding().name1.setText(docFileOrigin.getFileName());
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked first; a parent fragment is looked up only when the
        // activity is not a CompressListener.
        if (context instanceof CompressListener) {
            CompressListener listener = (CompressListener) context;
        } else {
            // requireParentFragment throws IllegalStateException when the sheet has no parent
            // fragment; that and any other exception from this lookup are swallowed, so a missing
            // parent does not stop attachment.
            try {
                Fragment parent = requireParentFragment();
                if (parent instanceof CompressListener) {
                    CompressListener listener = (CompressListener) parent;
                }
            } catch (Exception ignored) {
            }
        }
    }

}
