/*
 * A delete-confirmation dialog. It shows a title and a description, both formatted with the file
 * count from its arguments, and wires the delete and cancel buttons to DismissClickListener. At
 * attach time it picks a DismissCallback from its host.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DeleteDialogBinding;
import app.util.CommonUtilsKt;
import views.ViewUtils;
import com.documentreader.documentviewer.office.R;

public final class DeleteFileDialog extends HiltFileActionAdapter<DeleteDialogBinding> {
    /**
     * Index passed to the delete button's DismissClickListener; the cancel button uses 1.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Stays null when neither the activity nor the parent fragment implements DismissCallback.
     */
    public DismissCallback listener;

    public DeleteFileDialog() {
    }

    /**
     * The host activity takes priority; the parent fragment is consulted only when the activity is
     * not a DismissCallback.
     */
    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentActivity requireActivity = this.requireActivity();
        CommonUtilsKt.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");

        if (requireActivity instanceof DismissCallback) {
            this.listener = (DismissCallback) requireActivity;
        } else {
            // requireParentFragment() throws IllegalStateException when this dialog has no parent
            // fragment, so an activity that is not a callback, with no parent fragment, fails
            // here.
            Fragment requireParentFragment = this.requireParentFragment();
            CommonUtilsKt.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");

            if (requireParentFragment instanceof DismissCallback) {
                this.listener = (DismissCallback) requireParentFragment;
            }
        }
    }

    @Override
    public final Object createBinding() {
        return DeleteDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupObservers() {
        DeleteDialogBinding binding = (DeleteDialogBinding) getBinding();
        binding.btnDelete.setOnClickListener(new DismissClickListener(this, DEFAULT_INDEX));
        binding.btnCancel.setOnClickListener(new DismissClickListener(this, 1));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // fileCount is null when there are no arguments. Bundle.getInt gives 0 when the key is
        // absent, so both strings are then formatted with 0.
        Integer fileCount = args != null ? args.getInt("number_file") : null;
        DeleteDialogBinding binding = (DeleteDialogBinding) getBinding();

        binding.tvTitle.setText(getString(R.string.delete_dialog, fileCount));
        binding.tvDeleteContent.setText(getString(R.string.dialog_delete_des_d, fileCount));

        ConstraintLayout cslGr = binding.cslGr;
        CommonUtilsKt.checkNotNullExpressionValue(cslGr, "cslGr");
        ViewUtils.setUpLayout(cslGr);
    }

    @Override
    public final void setupListeners() {
        // no-op
    }
}
