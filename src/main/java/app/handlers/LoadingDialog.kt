/*
 * Shows a non-cancelable dialog for loading, completed or failed states, built from a layout with
 * a title, a description and either a Lottie animation or a static icon. show records when the
 * dialog appeared and arms a 30 s delayed callback on a main-looper handler. dismiss closes the
 * dialog and clears every pending handler callback, including that timeout.
 * dismissIfShownLongEnough uses the recorded time to close the dialog at once or one second later.
 */
package app.handlers

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import app.tool.ToolFileActionListener
import views.ViewUtils

import com.airbnb.lottie.LottieAnimationView
import com.documentreader.documentviewer.office.R

import java.util.concurrent.TimeUnit

class LoadingDialog(private val context: Context) {
    private var dialog: AlertDialog? = null
    /**
     * Bound to the main looper, so the timeout and the delayed dismiss run on the UI thread, and
     * dismiss can clear all of them in one call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutMillis = 30000L // 30 giây
    /**
     * Reset on each new show; it stays 0 before the first show, so dismissIfShownLongEnough then
     * sees a huge elapsed time and dismisses at once.
     */
    private var shownAtMillis: Long = 0L


    fun show(
        titleRes: Int = R.string.loading,
        descRes: Int = R.string.in_progress,
        typeDialog: LoadState = LoadState.LOADING,
        fileActionListener: ToolFileActionListener? = null,
        backListener: (() -> Unit)? = null
    ) {
        // A call made while a dialog is showing is ignored: the text stays the same and no second
        // timeout is armed.
        if (dialog == null || dialog?.isShowing == false) {
            // Lưu thời điểm hiển thị dialog
            shownAtMillis = System.currentTimeMillis()

            val builder = AlertDialog.Builder(context)
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_loading, null)
            val txtTitle = view.findViewById<TextView>(R.id.tvTitle)
            val txtDes = view.findViewById<TextView>(R.id.tvDes)
            val imgMix = view.findViewById<LottieAnimationView>(R.id.imageMix)
            ViewUtils.styleText(txtTitle, 0, 3)
            ViewUtils.styleText(txtDes, 0, 3)
            txtTitle.text = context.getString(titleRes)
            when (typeDialog) {
                LoadState.LOADING -> {
                    // With the default title, the description comes from descRes; with any other
                    // title, descRes is ignored and the title text fills the des_in_progress
                    // format.
                    txtDes.text = if (titleRes == R.string.loading) {
                        context.getString(descRes)
                    } else {
                        context.getString(R.string.des_in_progress, txtTitle.text)
                    }
                    imgMix.setAnimation("loading.json")
                }

                LoadState.COMPLETED -> {
                    imgMix.setImageResource(R.drawable.ic_completed)
                    txtDes.text = context.getString(descRes)
                }

                LoadState.FAILED -> {
                    imgMix.setImageResource(R.drawable.ic_failed)
                    txtDes.text = context.getString(descRes)
                }
            }
            builder.setView(view)

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(32, 0, 32, 0)

            dialog = builder.create().apply {
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
                // The listener is attached after show(), so any later dismissal, including one
                // through dismiss(), reaches the DismissListener built from backListener.
                setOnDismissListener(DismissListener(backListener))
            }

            // Đặt timeout cho dialog
            handler.postDelayed({
                // After 30 s the listener runs; the dialog itself stays open.
                fileActionListener?.invoke()
            }, timeoutMillis)

        }
    }

    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Compares whole seconds. If the dialog was shown at 5.2 s and this runs at 5.8 s, both
     * truncate to 5, the difference is 0, and dismiss is posted 1000 ms later. At 6.1 s the
     * difference is 1, so it dismisses now.
     */
    fun dismissIfShownLongEnough() {
        val currentTime = System.currentTimeMillis()
        val currentTimeMinSec = TimeUnit.MILLISECONDS.toSeconds(currentTime)
        val currentTimeShownMinSec = TimeUnit.MILLISECONDS.toSeconds(shownAtMillis)
        val actualLoadingTime = currentTimeMinSec - currentTimeShownMinSec
        if (actualLoadingTime >= 1) {
            dismiss()
        } else {
            handler.postDelayed({ dismiss() }, 1000L)
        }
    }

}
