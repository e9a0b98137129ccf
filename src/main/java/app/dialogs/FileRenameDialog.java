/*
 * Lets the user rename a DocFile that is passed in the arguments. newInstance stores the file
 * under "arg_doc_file". initView reads it back, tints the input for night or day mode, fills the
 * field with the name minus its extension, and posts a ShowKeyboardRunnable after 500 ms.
 * setupObservers wires OK and Cancel to RenameFileClickListener with codes 0 and 1 and attaches an
 * InputTextWatcher with code 2 to the name field. updateSaveEnabled switches the OK button's
 * enabled state and opacity together.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.context.AppContextHolder;
import app.databinding.RenameFileBinding;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

public final class FileRenameDialog extends BaseHiltFragment<RenameFileBinding> {
    public static final int DEFAULT_VALUE = 0;

    /** The rename dialog for the file (argument "arg_doc_file"). */
    public static FileRenameDialog newInstance(DocFile docFile) {
        FileRenameDialog dialog = new FileRenameDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_doc_file", docFile);
        dialog.setArguments(arguments);
        return dialog;
    }
    /**
     * Assigned in initView from the "arg_doc_file" argument; each later read first checks that the
     * assignment has happened.
     */
    public DocFile docFile;
    /**
     * Matches one occurrence of any of the characters < > ? / " : | * anywhere in a string.
     */
    public final Regex invalidCharPattern = new Regex("[<>?/\":|*]");

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        getBinding().btnOk.setOnClickListener(new RenameFileClickListener(this, 0));
        getBinding().btnCancel.setOnClickListener(new RenameFileClickListener(this, 1));
        getBinding().edtName.addTextChangedListener(new InputTextWatcher(this, 2));
    }

    // Binds the inflated layout by hand and fails on the first missing view.
    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_file_rename, null, false);
        int missingId = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.edt_name;
                AppCompatEditText edtName = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edt_name);
                if (edtName != null) {
                    FrameLayout root = (FrameLayout) view;
                    missingId = R.id.tev_error;
                    TextView tevError = (TextView) ViewBindings.findChildViewById(view, R.id.tev_error);
                    if (tevError != null) {
                        return new RenameFileBinding(root, btnCancel, btnOk, edtName, root, tevError);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // Masking uiMode with 48 keeps the night-mode bits, and a result of 32 means night mode is
        // on. So the dark field tint is used at night and the light tint otherwise.
        if ((getResources().getConfiguration().uiMode & 48) == 32) {
            getBinding().edtName.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
        } else {
            getBinding().edtName.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
        }
        Bundle arguments = getArguments();
        DocFile argumentFile = arguments != null ? (DocFile) arguments.getParcelable("arg_doc_file") : null;
        // The file must be supplied as "arg_doc_file", for example through newInstance; without
        // it, argumentFile is null at this check.
        CommonUtilsKt.checkNotNull(argumentFile);
        docFile = argumentFile;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) arguments2.getInt("position_adapter", 0);
        String fileName;
        try {
            DocFile docFile2 = docFile;
            if (docFile2 == null) {
                CommonUtilsKt.throwUninitializedProperty("docFile");
                throw null;
            }
            String stringRemoveExtension = docFile2.getFileName();
            DocFile docFile3 = docFile;
            if (docFile3 == null) {
                CommonUtilsKt.throwUninitializedProperty("docFile");
                throw null;
            }
            // The name is cut at its last dot, so "report.final.pdf" shows as "report.final". When
            // the name has no dot, lastIndexOf returns -1 and substring throws, and the catch then
            // shows the full name instead.
            fileName = stringRemoveExtension.substring(0, StringsKt.lastIndexOf(docFile3.getFileName(), ".", StringsKt.getLastIndex(docFile3.getFileName()), false));
            CommonUtilsKt.checkNotNullWithName(fileName, "substring(...)");
        } catch (Exception e) {
            DocFile docFile4 = docFile;
            if (docFile4 == null) {
                CommonUtilsKt.throwUninitializedProperty("docFile");
                throw null;
            }
            fileName = docFile4.getFileName();
        }
        AppCompatEditText edtName = getBinding().edtName;
        edtName.setText(fileName);
        App app = App.instance;
        // Records in the shared AppContextHolder that a dialog is open.
        AppContextHolder.getInstance().dialogOpened = true;
        // The runnable is posted to the main looper with a 500 ms delay, so it runs after initView
        // has returned; 14 selects its branch in ShowKeyboardRunnable.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowKeyboardRunnable(this, 14), 500L);
    }

    /**
     * The OK button is drawn at 0.3 alpha when disabled and at full alpha when enabled, so its
     * look matches whether it accepts clicks.
     */
    public static final void updateSaveEnabled(FileRenameDialog dialog, boolean enabled) {
        if (enabled) {
            dialog.getBinding().btnOk.setAlpha(1.0f);
        } else {
            dialog.getBinding().btnOk.setAlpha(0.3f);
        }
        dialog.getBinding().btnOk.setEnabled(enabled);
    }
}
