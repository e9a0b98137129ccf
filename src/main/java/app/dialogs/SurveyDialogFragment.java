/*
 * Bottom-sheet survey with three pages, problem, feedback and thanks, of which showPage shows one
 * at a time by toggling layouts. The page name is kept in currentPage, saved in
 * onSaveInstanceState and read back in initView, and onResume then chooses the page to show. On
 * the problem page, four checkboxes, each also reachable by tapping its row, turn the Submit
 * button on or off through updateSubmitState and setSubmitEnabled. Submit collects the checked
 * labels and moves to the thanks page, and a BackPressDialog hosts the sheet.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.databinding.SurveyDialogBinding;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import views.ViewUtils;

import com.zalvifen.fileviewer.reader.manipulation.customview.shadow.ShadowLayout;
import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

public final class SurveyDialogFragment extends BaseBottomSheet<SurveyDialogBinding> {

    public static final int initialState;
    /**
     * Starts empty until initView assigns it. onResume treats any value other than feedback or
     * problem, including the empty string, as the thanks page.
     */
    public String currentPage = "";
    /**
     * Bundle key under which currentPage survives recreation; the same key is used to write and to
     * read.
     */
    private static final String KEY_CURRENT_PAGE = "key_current_page";
    private static final String FEEDBACK_PAGE = "feedback";
    private static final String PROBLEM_PAGE = "problem";
    private static final String THANKS_PAGE = "thanks";

    static {
        initialState = 0;
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupObservers() {
        // Closing is allowed from any page until the thanks page hides this button.
        getBinding().btnClose.setOnClickListener(v -> dismiss());
        // Each checkbox re-evaluates the Submit state after its own toggle, so the button tracks
        // the boxes on every click.
        getBinding().checkExport.setOnClickListener(v -> {
            updateSubmitState();
        });
        getBinding().checkCrash.setOnClickListener(v -> {
            updateSubmitState();
        });
        getBinding().checkEdit.setOnClickListener(v -> {
            updateSubmitState();
        });
        getBinding().checkOther.setOnClickListener(v -> {
            updateSubmitState();
        });
        // Tapping a row forwards to performClick on its checkbox, which toggles it and runs the
        // checkbox listener above, so a row tap and a box tap behave the same.
        getBinding().lnExport.setOnClickListener(v -> {
            getBinding().checkExport.performClick();
        });
        getBinding().lnCrash.setOnClickListener(v -> {
            getBinding().checkCrash.performClick();
        });
        getBinding().lnEdit.setOnClickListener(v -> {
            getBinding().checkEdit.performClick();
        });
        getBinding().lnOther.setOnClickListener(v -> {
            getBinding().checkOther.performClick();
        });
        // Gathers the localized label of each checked box in the order export, crash, edit, other,
        // then switches to the thanks page.
        getBinding().btnSubmit.setOnClickListener(v -> {
            ArrayList<String> listProblem = new ArrayList<>();
            if (getBinding().checkExport.isChecked()) {
                listProblem.add(getString(R.string.survey_problem_ex));
            }
            if (getBinding().checkCrash.isChecked()) {
                listProblem.add(getString(R.string.survey_problem_cr));
            }
            if (getBinding().checkEdit.isChecked()) {
                listProblem.add(getString(R.string.survey_pro_edit));
            }
            if (getBinding().checkOther.isChecked()) {
                listProblem.add(getString(R.string.survey_pro_other));
            }
            showPage(THANKS_PAGE);
        });
        getBinding().btnOk.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Enables Submit when at least one box is checked. For example, with only crash checked the
     * list has one entry and Submit is enabled; unchecking crash empties the list and disables it
     * again.
     */
    public final void updateSubmitState() {
        ArrayList<String> listProblem = new ArrayList<>();
        if (getBinding().checkExport.isChecked()) {
            listProblem.add(getString(R.string.survey_problem_ex));
        }
        if (getBinding().checkCrash.isChecked()) {
            listProblem.add(getString(R.string.survey_problem_cr));
        }
        if (getBinding().checkEdit.isChecked()) {
            listProblem.add(getString(R.string.survey_pro_edit));
        }
        if (getBinding().checkOther.isChecked()) {
            listProblem.add(getString(R.string.survey_pro_other));
        }
        if (!listProblem.isEmpty()) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }

    }

    /**
     * Both branches run the same steps and differ only in background, text colour and the enabled
     * flag. For example, false gives the gray border, main_description text and a hidden shadow.
     */
    public final void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            getBinding().btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_main_color);
            getBinding().btnSubmit.setTextColor(requireContext().getColor(R.color.white));
            getBinding().btnSubmit.setEnabled(enabled);
            ShadowLayout shadow = getBinding().shaBtnSubmit;
            // Marking the shadow dirty before setting its visibility makes ShadowLayout recompute
            // it, and requestLayout plus invalidate make the change visible.
            shadow.shadowDirty = true;
            shadow.shadowVisible = enabled;
            shadow.requestLayout();
            shadow.invalidate();
        } else {
            getBinding().btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_gray);
            getBinding().btnSubmit.setTextColor(requireContext().getColor(R.color.main_description));
            getBinding().btnSubmit.setEnabled(enabled);
            ShadowLayout shadow = getBinding().shaBtnSubmit;
            shadow.shadowDirty = true;
            shadow.shadowVisible = enabled;
            shadow.requestLayout();
            shadow.invalidate();
        }
    }

    public final void showPage(String page) {
        // currentPage is updated even when the name matches no case, so an unknown name is still
        // saved but leaves every layout as it was.
        currentPage = page;
        // The switch on hashCode only narrows the choice; each case then confirms with equals,
        // because another string can share the same hash.
        switch (page.hashCode()) {
            case -191501435: // "feedback"
                if (page.equals(FEEDBACK_PAGE)) {
                    ViewUtils.hide(getBinding().layoutProblem);
                    ViewUtils.show(getBinding().layoutFeedback);
                    ViewUtils.hide(getBinding().layoutThanks);
                }
                break;
            case -309542241: // "problem"
                if (page.equals(PROBLEM_PAGE)) {
                    ViewUtils.show(getBinding().layoutProblem);
                    ViewUtils.hide(getBinding().layoutFeedback);
                    ViewUtils.hide(getBinding().layoutThanks);
                }
                break;
            case -874940727: // "thanks"
                if (page.equals(THANKS_PAGE)) {
                    ViewUtils.hide(getBinding().layoutProblem);
                    ViewUtils.hide(getBinding().layoutFeedback);
                    ViewUtils.show(getBinding().layoutThanks);
                    // The thanks page hides the Submit shadow and the close button, leaving OK as
                    // the way out; no branch of showPage shows them again.
                    ViewUtils.hide(getBinding().shaBtnSubmit);
                    ViewUtils.hide(getBinding().btnClose);

                }
                break;
        }
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        // Masks the night bits out of uiMode to pick the input field tint, dark_search in night
        // mode and light_field otherwise.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            getBinding().edtInput.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
        } else {
            getBinding().edtInput.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
        }
        // Defaults to the problem page on a fresh start and uses the saved page only when the
        // bundle actually holds one.
        String page = PROBLEM_PAGE;
        if (savedInstanceState != null) {
            String savedPage = savedInstanceState.getString(KEY_CURRENT_PAGE);
            if (savedPage != null) page = savedPage;
        }
        currentPage = page;
        // Submit starts disabled and stays that way until a checkbox click runs updateSubmitState.
        setSubmitEnabled(false);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built with this fragment, its host activity and the fragment theme;
        // requireActivity throws if the fragment is not attached.
        return new BackPressDialog(this, requireActivity(), getTheme());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Feedback is sent back to the problem page, problem stays on problem, and anything else
        // shows thanks. For example, a page restored as "thanks" reopens on the thanks page.
        if (CommonUtilsKt.areEqual(currentPage, FEEDBACK_PAGE)) {
            showPage(PROBLEM_PAGE);
        } else if (CommonUtilsKt.areEqual(currentPage, PROBLEM_PAGE)) {
            showPage(PROBLEM_PAGE);
        } else {
            showPage(THANKS_PAGE);
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved after the superclass state so the restored bundle carries the page name for
        // initView.
        outState.putString(KEY_CURRENT_PAGE, currentPage);
    }

    @Override
    public final SurveyDialogBinding createBinding() {
        // Children are checked one at a time in a fixed order, and missingId always names the one
        // about to be checked. img_thanks, layout_title and the tev_ text views are only checked
        // for presence and are not passed into the binding.
        View view = getLayoutInflater().inflate(R.layout.dialog_survey, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.btn_close;
        FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (btnClose != null) {
            missingId = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (btnOk != null) {
                missingId = R.id.btn_submit;
                TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
                if (btnSubmit != null) {
                    missingId = R.id.check_crash;
                    CheckBox checkCrash = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_crash);
                    if (checkCrash != null) {
                        missingId = R.id.check_edit;
                        CheckBox checkEdit = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_edit);
                        if (checkEdit != null) {
                            missingId = R.id.check_export;
                            CheckBox checkExport = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_export);
                            if (checkExport != null) {
                                missingId = R.id.check_other;
                                CheckBox checkOther = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_other);
                                if (checkOther != null) {
                                    missingId = R.id.edt_input;
                                    EditText edtInput = (EditText) ViewBindings.findChildViewById(view, R.id.edt_input);
                                    if (edtInput != null) {
                                        missingId = R.id.img_thanks;
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_thanks) != null) {
                                            missingId = R.id.layout_description;
                                            FrameLayout layoutDescription = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_description);
                                            if (layoutDescription != null) {
                                                missingId = R.id.layout_feedback;
                                                LinearLayout layoutFeedback = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_feedback);
                                                if (layoutFeedback != null) {
                                                    missingId = R.id.layout_problem;
                                                    LinearLayout layoutProblem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_problem);
                                                    if (layoutProblem != null) {
                                                        missingId = R.id.layout_thanks;
                                                        ConstraintLayout layoutThanks = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_thanks);
                                                        if (layoutThanks != null) {
                                                            missingId = R.id.layout_title;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_title)
                                                                    != null) {
                                                                missingId = R.id.line01;
                                                                View line01 = ViewBindings.findChildViewById(view, R.id.line01);
                                                                if (line01 != null) {
                                                                    missingId = R.id.lnCrash;
                                                                    LinearLayout lnCrash = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnCrash);
                                                                    if (lnCrash != null) {
                                                                        missingId = R.id.lnEdit;
                                                                        LinearLayout lnEdit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnEdit);
                                                                        if (lnEdit != null) {
                                                                            missingId = R.id.lnExport;
                                                                            LinearLayout lnExport = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnExport);
                                                                            if (lnExport != null) {
                                                                                missingId = R.id.lnOther;
                                                                                LinearLayout lnOther = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnOther);
                                                                                if (lnOther != null) {
                                                                                    // The root is cast to FrameLayout once every earlier
                                                                                    // child is found, and it fills two binding slots.
                                                                                    FrameLayout root = (FrameLayout) view;
                                                                                    missingId = R.id.sha_btn_submit;
                                                                                    ShadowLayout shaBtnSubmit = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.sha_btn_submit);
                                                                                    if (shaBtnSubmit != null) {
                                                                                        missingId = R.id.tev_description;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_description) != null) {
                                                                                            missingId = R.id.tev_problem;
                                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_problem) != null) {
                                                                                                missingId = R.id.tev_thank;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_thank)
                                                                                                        != null) {
                                                                                                    missingId = R.id.tev_title;
                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tev_title)
                                                                                                            != null) {
                                                                                                        return new SurveyDialogBinding(root, btnClose, btnOk,
                                                                                                                btnSubmit, checkCrash, checkEdit, checkExport, checkOther, edtInput,
                                                                                                                layoutDescription, layoutFeedback, layoutProblem, layoutThanks,
                                                                                                                line01, lnCrash, lnEdit, lnExport,
                                                                                                                lnOther, root, shaBtnSubmit);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId identifies the
        // first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
