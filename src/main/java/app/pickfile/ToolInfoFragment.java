/*
 * Screen that describes one file tool before it is used. initView reads the tool and a start value
 * from the fragment arguments, titles the toolbar, shows the tool name, labels the action button
 * and fills a notes text chosen by the tool type. setupObservers wires back handling through the
 * ToolbarController and a click action on the button. The layout is bound by hand in
 * createBinding, and a DocumentViewModel is created lazily on first access.
 */
package app.pickfile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

import lazy.LazyValue;



import androidx.viewbinding.ViewBindings;
import app.databinding.FragmentToolInfoBinding;
import app.databinding.SearchToolbarBinding;
import app.docviewer.DocumentViewModel;
import app.filelist.ViewModelExtrasProvider;
import app.filetools.ToolFile;
import app.filetools.ToolType;
import app.handlers.ToolbarController;
import app.nativead.DispatchLambda;
import app.util.CommonUtilsKt;

import views.ViewUtils;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.viewmodel.FragmentOwnerLambda;
import kotlin.jvm.internal.Reflection;

public final class ToolInfoFragment extends HiltBaseFragment<FragmentToolInfoBinding> {
    /**
     * Set in initView from the arguments. Each later read checks it for null and reports it as
     * uninitialized.
     */
    public ToolFile toolFile;
    /**
     * Taken from the bundle_case_start argument in initView.
     */
    public int caseStart;

    /**
     * Built through createViewModelLazy with the owner and extras lambdas below. The view model is
     * created only when getValue is first called, as it is in initView.
     */
    public final ViewModelLazy viewModel;

    public final ToolbarController toolbarHelper = new ToolbarController();


    public static final int defaultCase = 0;

    public final LazyValue lazyValue;

    public ToolInfoFragment() {
        new ArrayList();
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                DocumentViewModel.class), new FragmentOwnerLambda(this, 8), new ViewModelExtrasProvider(this, 1), new FragmentOwnerLambda(this, 9));
        this.lazyValue = new LazyValue(new ToolFragmentLambda(this, defaultCase));
    }

    @Override
    public final Object createBinding() {
        // Inflated without a parent, so the root is not attached to any container here.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_tool_info, null, false);
        // missingId always holds the id of the view being looked up, so when a lookup fails the
        // error names that view. For example, if btnConvert is found but toolbar is not, the
        // message reports R.id.toolbar.
        int missingId = R.id.btnConvert;
        TextView btnConvert = (TextView) ViewBindings.findChildViewById(view, R.id.btnConvert);
        if (btnConvert != null) {
            missingId = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                // The toolbar is bound to its own SearchToolbarBinding before the remaining
                // lookups.
                SearchToolbarBinding toolbarBinding = SearchToolbarBinding.bind(toolbarView);
                missingId = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent);
                if (tvContent != null) {
                    missingId = R.id.tvFeature;
                    TextView tvFeature = (TextView) ViewBindings.findChildViewById(view, R.id.tvFeature);
                    if (tvFeature != null) {
                        return new FragmentToolInfoBinding((ConstraintLayout) view, btnConvert, toolbarBinding, tvContent, tvFeature);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
        FragmentActivity activity = this.requireActivity();
        CommonUtilsKt.checkNotNullWithName(activity, "requireActivity(...)");
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // Back presses go to a ToolFragmentLambda with case 1, registered against the view
        // lifecycle owner rather than the fragment itself.
        ToolFragmentLambda backListener = new ToolFragmentLambda(this, 1);
        this.toolbarHelper.bindBackHandler(activity, viewLifecycleOwner, backListener);
        TextView btnConvert = ((FragmentToolInfoBinding) this.getBinding()).btnConvert;
        CommonUtilsKt.checkNotNullWithName(btnConvert, "btnConvert");
        // The click behaviour lives in a DispatchLambda with case 15 that receives this fragment.
        ViewUtils.setClickListener(btnConvert, new DispatchLambda(this, 15));
    }

    @Override
    public final void initView(Bundle bundle) {
        Bundle arguments = this.getArguments();
        ToolFile bundleToolFile;
        if (arguments != null) {
            bundleToolFile = (ToolFile) arguments.getParcelable("bundle_tool_file");
        } else {
            bundleToolFile = null;
        }
        CommonUtilsKt.checkNotNull(bundleToolFile);
        this.toolFile = bundleToolFile;
        Bundle caseArguments = this.getArguments();
        Integer caseStartBundle;
        if (caseArguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so caseStartBundle is null only when
            // the whole arguments bundle is missing.
            caseStartBundle = caseArguments.getInt("bundle_case_start");
        } else {
            caseStartBundle = null;
        }
        CommonUtilsKt.checkNotNull(caseStartBundle);
        this.caseStart = caseStartBundle;

        FragmentActivity activity;
        SearchToolbarBinding toolbar = ((FragmentToolInfoBinding) this.getBinding()).toolbar;
        CommonUtilsKt.checkNotNullWithName(toolbar, "toolbar");
        activity = this.requireActivity();
        CommonUtilsKt.checkNotNullWithName(activity, "requireActivity(...)");
        ToolbarController toolbarController = this.toolbarHelper;
        toolbarController.init(toolbar, activity);
        String title = this.getString(R.string.information);
        CommonUtilsKt.checkNotNullWithName(title, "getString(...)");
        // Only the title carries a value here. The remaining arguments are zero or null.
        ToolbarController.configure(toolbarController, title, 0, 0, 0, 0, null, null, null, null, null, null, null, 4094);

        TextView tvFeature = ((FragmentToolInfoBinding) this.getBinding()).tvFeature;
        if (this.toolFile != null) {
            // toolFile.name is a string resource id and is resolved with getString.
            tvFeature.setText(this.getString(this.toolFile.name));
        } else {
            CommonUtilsKt.throwUninitializedProperty("toolFile");
            throw null;
        }


        ToolType type;
        if (this.toolFile != null) {
            type = this.toolFile.type;
        } else {
            CommonUtilsKt.throwUninitializedProperty("toolFile");
            throw null;
        }

        // Label rule: IMAGE_TO_PDF shows select_file. Any other type shows convert when the view
        // model already holds a pending file, and select_file otherwise. The IMAGE_TO_PDF case of
        // the switch below later changes the label to convert.
        if (type == ToolType.IMAGE_TO_PDF) {
            ((FragmentToolInfoBinding) this.getBinding()).btnConvert.setText(this.getString(
                    R.string.select_file));
        } else if (((DocumentViewModel) this.viewModel.getValue()).pendingFile != null) {
            ((FragmentToolInfoBinding) this.getBinding()).btnConvert.setText(this.getString(R.string.convert));
        } else {
            ((FragmentToolInfoBinding) this.getBinding()).btnConvert.setText(this.getString(
                    R.string.select_file));
        }

        // Notes are joined with newline separators. For example, PDF_COMPRESS yields
        // note_feature_3, a newline, then note_feature_6. A type with no case leaves the text
        // empty.
        StringBuilder builder = new StringBuilder();

        if (this.toolFile != null) {
            switch (this.toolFile.type) {
                case FILE_TO_PDF:
                    builder.append(this.getString(R.string.note_feature_1));
                    builder.append("\n");
                    break;
                case PDF_TO_WORD:
                    builder.append(this.getString(R.string.note_feature_1));
                    builder.append("\n");
                    builder.append(this.getString(R.string.note_feature_2));
                    builder.append("\n");
                    builder.append(this.getString(R.string.note_feature_12));
                    break;
                case PDF_COMPRESS:
                    builder.append(this.getString(R.string.note_feature_3));
                    builder.append("\n");
                    builder.append(this.getString(R.string.note_feature_6));
                    break;
                case PDF_TO_TXT:
                    builder.append(this.getString(R.string.note_feature_9));
                    break;
                case PDF_TO_IMAGE:
                    builder.append(this.getString(R.string.note_feature_7));
                    builder.append("\n");
                    builder.append(this.getString(R.string.note_feature_8));
                    break;
                case ZIP_FILES:
                    builder.append(this.getString(R.string.note_feature_15));
                    builder.append("\n");
                    builder.append(this.getString(R.string.note_feature_6));
                    break;
                case SPLIT_PDF:
                    builder.append(this.getString(R.string.note_feature_10));
                    break;
                case MERGE_PDF:
                    builder.append(this.getString(R.string.note_feature_13));
                    break;
                case IMAGE_TO_PDF:
                    ((FragmentToolInfoBinding) this.getBinding()).btnConvert.setText(this.getString(R.string.convert));
                    builder.append(this.getString(R.string.note_feature_17));
                    break;
                default:
                    break;
            }

            ((FragmentToolInfoBinding) this.getBinding()).tvContent.setText(builder.toString());
        } else {
            CommonUtilsKt.throwUninitializedProperty("toolFile");
            throw null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setupListeners() {
    }
}
