/*
 * Bottom-sheet dialog that asks for a name to save a snapshot image under. initView fills the name
 * field with the current time in milliseconds and shows the resulting path under Pictures.
 * setupObservers hooks the save and cancel buttons to SnapSaveClickListener and the name field to
 * SnapNameWatcher. onAttach takes the host context as the SaveSnapListener, which the save handler
 * needs before it starts the save. updateSaveButton is static and takes the dialog, so code
 * outside the instance can toggle the button.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.databinding.SaveSnapBinding;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.text.Regex;

import com.documentreader.documentviewer.office.R;

import java.io.File;

public final class SaveSnapDialog extends BaseBottomSheet<SaveSnapBinding> {
    public static final int Companion;
    /**
     * A character class that matches any single one of the characters < > ? / " : | *. Backslash
     * is not in the set.
     */
    public final Regex invalidCharFilter = new Regex("[<>?/\":|*]");
    public SaveSnapListener listener;

    static {
        Companion = 0;
    }

    public SaveSnapDialog() {
    }

    // Switches the save button between its enabled and disabled look.
    public static final void updateSaveButton(SaveSnapDialog dialog, boolean enabled) {
        if (enabled) {
            dialog.getBinding().saveButton.setBackgroundResource(R.drawable.bg_border_normal_all_main_color);
            dialog.getBinding().saveButton.setTextColor(dialog.requireContext().getColor(R.color.white));
            dialog.getBinding().saveButton.setEnabled(enabled);
        } else {
            dialog.getBinding().saveButton.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
            dialog.getBinding().saveButton.setTextColor(dialog.requireContext().getColor(R.color.main_description));
            dialog.getBinding().saveButton.setEnabled(enabled);
        }
    }

    @Override
    public final Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_save_snap, null, false);
        // `id` is updated before every lookup, so when a required view is missing the exception
        // names the first absent one. The binding keeps the error label, cancel button, name
        // input, path label and ok button; tvContent, tvPath, tv_title and the guideline are only
        // checked.
        int id = R.id.guideline1;
        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline1) != null) {
            id = R.id.tev_error;
            TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.tev_error);
            if (errorView != null) {
                id = R.id.tvCancel;
                TextView cancelView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                if (cancelView != null) {
                    id = R.id.tvContent;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvContent) != null) {
                        id = R.id.tvName;
                        EditText nameInput = (EditText) ViewBindings.findChildViewById(view, R.id.tvName);
                        if (nameInput != null) {
                            id = R.id.tvNamePath;
                            TextView pathView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNamePath);
                            if (pathView != null) {
                                id = R.id.tvOk;
                                TextView okView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                                if (okView != null) {
                                    id = R.id.tvPath;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvPath) != null) {
                                        id = R.id.tv_title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                            return new SaveSnapBinding((FrameLayout) view, errorView, cancelView, nameInput, pathView, okView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        // For example, at a clock of 1700000000000 ms the name becomes "1700000000000", and the
        // path shown is the external Pictures directory plus "/Sc_1700000000000". The "Sc_" prefix
        // matches the one SnapSaveClickListener adds when saving. Here the path is computed once,
        // from the name at this moment.
        getBinding().nameField.setText(String.valueOf(System.currentTimeMillis()));
        String filePath = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Sc_" + getBinding().nameField.getText();
        getBinding().pathField.setText(filePath);
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so only night-yes gets
        // the dark tint. Night-no and undefined both get the light tint.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            getBinding().nameField.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
        } else {
            getBinding().nameField.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
        }
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void onAttach(Context context) {
        CommonUtilsKt.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // If the host does not implement SaveSnapListener, the cast throws and the catch leaves
        // listener null. Saving is then skipped, but the dialog still closes.
        try {
            listener = (SaveSnapListener) context;
        } catch (Exception e) {

        }
    }

    @Override
    public final void setupObservers() {
        // In SnapSaveClickListener, code 0 saves and then dismisses, and code 1 only dismisses.
        getBinding().saveButton.setOnClickListener(new SnapSaveClickListener(this, 0));
        getBinding().cancelButton.setOnClickListener(new SnapSaveClickListener(this, 1));
        EditText inputField = getBinding().nameField;
        CommonUtilsKt.checkNotNullWithName(inputField, "tvName");
        inputField.addTextChangedListener(new SnapNameWatcher(this, 3));
    }
}
