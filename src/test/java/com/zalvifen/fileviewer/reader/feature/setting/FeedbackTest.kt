/*
 * Tests the feedback screen that FeedbackActivity.newIntent opens for a given feedback type.
 * controller keeps the Robolectric controller so a test can drive the lifecycle, while screen
 * returns only the activity. Submit stays disabled until text is typed. Pressing it then starts an
 * ACTION_SENDTO mailto intent that carries the text and a subject ending in the type, and it sets
 * sendFeedback. With no app to take that intent, a toast appears, and a later resume shows no
 * ThanksDialogFragment.
 */
package com.zalvifen.fileviewer.reader.feature.setting

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.dialogs.ThanksDialogFragment
import com.documentreader.documentviewer.office.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private fun controller(type: String) = Robolectric.buildActivity(FeedbackActivity::class.java,
        FeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), type)).setup()

    private fun screen(type: String) = controller(type).get()

    @Test
    fun submitMailsTheChosenTypeAndText() {
        // Uses a real feedback type string, so the subject check can look for it at the end.
        val type = RuntimeEnvironment.getApplication().getString(R.string.feedback_type3_s)
        val screen = screen(type)
        val submit = screen.findViewById<TextView>(R.id.btn_submit)
        assertFalse(submit.isEnabled)
        screen.findViewById<EditText>(R.id.edt_input).setText("The viewer is great")
        assertTrue(submit.isEnabled)
        submit.performClick()

        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("The viewer is great", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(type))
        assertTrue(screen.sendFeedback)
    }

    @Test
    fun withoutAMailAppSubmitSaysSo() {
        // With checkActivities(true), starting an intent that no activity resolves fails, as it
        // would on a device with no mail app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // An empty type is enough here, because only the missing mail app matters.
        val controller = controller("")
        val screen = controller.get()
        screen.findViewById<EditText>(R.id.edt_input).setText("crash on open")
        screen.findViewById<TextView>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.feedback_no_mail_app), ShadowToast.getTextOfLatestToast())

        // Nothing was sent, so coming back to the screen thanks no one.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag(ThanksDialogFragment::class.java.simpleName))
    }
}
