/*
 * Holds every view of a survey dialog in one object: four checkboxes, each paired with a
 * LinearLayout row, a free-text input inside its own FrameLayout, feedback, problem and thanks
 * sections, submit, OK and close controls, and a ShadowLayout around the submit button. The class
 * keeps no record of which section is shown or which boxes are ticked. Callers read and switch
 * those through the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zalvifen.fileviewer.reader.manipulation.customview.shadow.ShadowLayout;

/** View binding for layout/dialog_survey.xml (written by the resources helper). */
public final class SurveyDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout btnClose;
    public final TextView btnOk;
    public final TextView btnSubmit;
    /**
     * The four CheckBox fields match the four ln rows by suffix (Crash, Edit, Export, Other). The
     * binding does not link a row to its box, so a tap on a row toggles that box only if the
     * caller wires it up.
     */
    public final CheckBox checkCrash;
    public final CheckBox checkEdit;
    public final CheckBox checkExport;
    public final CheckBox checkOther;
    public final EditText edtInput;
    /**
     * Wraps edtInput. Showing or hiding this container and the three section layouts below is left
     * entirely to the caller.
     */
    public final FrameLayout layoutDescription;
    public final LinearLayout layoutFeedback;
    public final LinearLayout layoutProblem;
    public final ConstraintLayout layoutThanks;
    public final View line01;
    public final LinearLayout lnCrash;
    public final LinearLayout lnEdit;
    public final LinearLayout lnExport;
    public final LinearLayout lnOther;
    /**
     * A separate argument from rootView, though both are FrameLayouts; getRoot always returns
     * rootView, not this field.
     */
    public final FrameLayout root;
    /**
     * Typed as the app's ShadowLayout, the last constructor argument.
     */
    public final ShadowLayout shaBtnSubmit;

    /**
     * Takes twenty arguments in a fixed order. Many share a type: four are FrameLayout (rootView,
     * btnClose, layoutDescription, root), six are LinearLayout and four are CheckBox. Swapping two
     * of the same type still compiles but binds the wrong view to the field.
     */
    public SurveyDialogBinding(FrameLayout rootView, FrameLayout btnClose, TextView btnOk, TextView btnSubmit, CheckBox checkCrash, CheckBox checkEdit, CheckBox checkExport, CheckBox checkOther, EditText edtInput, FrameLayout layoutDescription, LinearLayout layoutFeedback, LinearLayout layoutProblem, ConstraintLayout layoutThanks, View line01, LinearLayout lnCrash, LinearLayout lnEdit, LinearLayout lnExport, LinearLayout lnOther, FrameLayout root, ShadowLayout shaBtnSubmit) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnSubmit = btnSubmit;
        this.checkCrash = checkCrash;
        this.checkEdit = checkEdit;
        this.checkExport = checkExport;
        this.checkOther = checkOther;
        this.edtInput = edtInput;
        this.layoutDescription = layoutDescription;
        this.layoutFeedback = layoutFeedback;
        this.layoutProblem = layoutProblem;
        this.layoutThanks = layoutThanks;
        this.line01 = line01;
        this.lnCrash = lnCrash;
        this.lnEdit = lnEdit;
        this.lnExport = lnExport;
        this.lnOther = lnOther;
        this.root = root;
        this.shaBtnSubmit = shaBtnSubmit;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
