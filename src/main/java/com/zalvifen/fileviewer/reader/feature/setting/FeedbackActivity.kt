/*
 * Drives a feedback form in which the user picks one of five feedback categories in a spinner and
 * types text, and the submit button is enabled only while the text is non-empty. The starting
 * category comes from an intent extra written by newIntent. Each spinner selection then overwrites
 * feedbackType and moves the single isSelect flag in typeFeedbacks. A sendFeedback flag survives
 * recreation through the saved-state bundle, and while it is true every onResume shows a thanks
 * dialog.
 */
package com.zalvifen.fileviewer.reader.feature.setting

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener

import com.zalvifen.fileviewer.reader.data.model.TypeFeedback
import com.zalvifen.fileviewer.reader.manipulation.customview.CustomSpinner
import com.documentreader.documentviewer.office.R

import databinding.ActivityFeedbackUsBinding
import app.databinding.SearchToolbarBinding
import app.dialogs.ThanksDialogFragment
import app.handlers.ToolbarController
import app.handlers.setTitle
import settings.ui.FeedbackActivityRef
import settings.ui.FeedbackClickListener
import settings.ui.TypeFeedbackAdapter
import androidx.viewbinding.ViewBindings

class FeedbackActivity :
    Hilt_FeedbackActivity<ActivityFeedbackUsBinding>() {

    private val toolbarManager = ToolbarController()
    /**
     * Not private, so it can be set from outside this class; saved under key_send_feed_back and
     * checked in onResume.
     */
    var sendFeedback = false

    private lateinit var adapterSpinnerSuggestion: TypeFeedbackAdapter
    private val typeFeedbacks = ArrayList<TypeFeedback>()

    /**
     * Assigned in initView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var feedbackType: String
    private var isNewFeedback = true

    // Binds the layout by hand and reports the first required view that is missing.
    override fun createBinding(): ActivityFeedbackUsBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback_us, null, false)
        // missingId is set to each view's ID just before that view is looked up, so when a lookup
        // returns null the throw below names exactly that view.
        var missingId = R.id.btn_submit
        val btnSubmit = ViewBindings.findChildViewById<View>(view, R.id.btn_submit) as TextView?
        if (btnSubmit != null) {
            missingId = R.id.edt_input
            val edtInput = ViewBindings.findChildViewById<View>(view, R.id.edt_input) as EditText?
            if (edtInput != null) {
                missingId = R.id.ivDropSpinner
                val ivDropSpinner = ViewBindings.findChildViewById<View>(view, R.id.ivDropSpinner) as ImageView?
                if (ivDropSpinner != null) {
                    missingId = R.id.lnEdit
                    // lnEdit must be present, but it is only checked and is not passed into the
                    // binding; the same holds for tv1 below.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.lnEdit) as LinearLayout?) != null) {
                        missingId = R.id.spinner
                        val spinner = ViewBindings.findChildViewById<View>(view, R.id.spinner) as CustomSpinner?
                        if (spinner != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbarView != null) {
                                val toolbar = SearchToolbarBinding.bind(toolbarView)
                                missingId = R.id.tv1
                                if ((ViewBindings.findChildViewById<View>(view, R.id.tv1) as TextView?) != null) {
                                    return ActivityFeedbackUsBinding(
                                        view as ConstraintLayout,
                                        btnSubmit,
                                        edtInput,
                                        ivDropSpinner,
                                        spinner,
                                        toolbar
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:id/name form for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        toolbarManager.init(toolbar, this)
        toolbarManager.setTitle(getString(R.string.feedback))

        // Defaults to false on a fresh start, when savedInstanceState is null.
        sendFeedback = savedInstanceState?.getBoolean("key_send_feed_back") ?: false
        // takeIf drops both a missing and an empty extra, so newIntent(context, "") also falls
        // back to the first feedback type string.
        feedbackType = intent?.getStringExtra("key_type_feedback")
            .takeIf { it.isNullOrEmpty().not() }
            ?: getString(R.string.feedback_type1_s)

        // Starts disabled because the text field is empty; the text watcher set up in
        // setupListeners enables it later.
        updateSubmitButton(false)
        // A failure while focusing or opening the keyboard is only logged, so the spinner setup
        // below still runs.
        try {
            binding.edtInput.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtInput, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This order fixes spinner positions 0 to 4, and onItemSelected uses those positions as
        // indices into this same list.
        typeFeedbacks.add(TypeFeedback(getString(R.string.feedback_type1_s)))
        typeFeedbacks.add(TypeFeedback(getString(R.string.feedback_type2_s)))
        typeFeedbacks.add(TypeFeedback(getString(R.string.feedback_type3_s)))
        typeFeedbacks.add(TypeFeedback(getString(R.string.feedback_type4_s)))
        typeFeedbacks.add(TypeFeedback(getString(R.string.feedback_type5_s)))
        adapterSpinnerSuggestion = TypeFeedbackAdapter(this, typeFeedbacks)
        binding.spinner.adapter = adapterSpinnerSuggestion
        // Compares whole strings; if feedbackType matches none of the five, nothing is marked and
        // setSelection is not called.
        typeFeedbacks.forEachIndexed { index, feedback ->
            if (feedback.content == feedbackType) {
                feedback.isSelect = true
                binding.spinner.setSelection(index)
            }
        }
    }

    override fun setupListeners() {
        toolbarManager.bindBackHandler(this, null) {
            finish()
        }
        binding.btnSubmit.setOnClickListener(FeedbackClickListener(this, 0))
        // Any non-empty text enables submit, whitespace included, so a single space counts as
        // input.
        binding.edtInput.addTextChangedListener {
            binding.run {
                if (edtInput.text.toString().isEmpty()) {
                    updateSubmitButton(false)
                } else {
                    updateSubmitButton(true)
                }
            }
        }
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Leaves exactly one entry flagged, the one at the chosen position.
                typeFeedbacks.forEachIndexed { index, feedback -> feedback.isSelect = index == position }
                // Replaces the type that came from the intent, so feedbackType always holds the
                // spinner's last reported choice.
                feedbackType = typeFeedbacks[position].content
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinner.setSpinnerEventsListener(FeedbackActivityRef(this))
        binding.ivDropSpinner.setOnClickListener(FeedbackClickListener(this, 1))
    }

    override fun setupObservers() {
    }

    /**
     * Background, text colour and isEnabled are switched together so the button's look matches
     * whether it can be clicked.
     */
    fun updateSubmitButton(canClick: Boolean) {
        if (canClick) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_main_color)
            binding.btnSubmit.setTextColor(getColor(R.color.white))
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_gray)
            binding.btnSubmit.setTextColor(getColor(R.color.main_description))
            binding.btnSubmit.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is shown on every resume while the flag stays true, not just once; the class
        // simple name is used as its fragment tag.
        if (sendFeedback) {
            val isComplete = ThanksDialogFragment()
            isComplete.show(supportFragmentManager, ThanksDialogFragment::class.java.simpleName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that initView reads, so the flag comes back after recreation, for
        // example after a rotation.
        outState.putBoolean("key_send_feed_back", sendFeedback)
    }

    companion object {
        /**
         * Only a type string equal to one of the five feedback_type strings preselects a spinner
         * item.
         */
        fun newIntent(context: Context, type: String): Intent =
            Intent(context, FeedbackActivity::class.java).putExtra("key_type_feedback", type)
    }
}
