/*
 * Checks the lifetime subscription screen against the vip flag in the shared preferences. With
 * billing that fails to load, picking the monthly plan and pressing Continue must leave the user
 * unpaid and start nothing. A user already marked vip sees a notice, and the Continue button is
 * gone. prefs opens the same preference file each time it is read, and screen builds a fresh
 * LifeTimeSubscriptionActivity through setup.
 */
package com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import billing.ProductLoadState
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)

    private fun screen() = Robolectric.buildActivity(LifeTimeSubscriptionActivity::class.java).setup().get()

    @Test
    fun withBillingUnavailableTheScreenShowsAndBuyingLeavesTheUserUnpaid() {
        val screen = screen()
        val continueText = screen.findViewById<TextView>(R.id.tvContinue)
        assertEquals(screen.getString(R.string.free_trial_7), continueText.text.toString())
        // Waits for LOAD_FAILED, so the clicks below run against a failed product load rather than
        // one still in progress.
        StartTestWait.until("billing's answer") { screen.billingManager.productLoadState == ProductLoadState.LOAD_FAILED }

        // the plan rows take clicks 600 ms apart (SystemClock.elapsedRealtime), and Robolectric's clock starts near 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.rlMonth).performClick()
        // The monthly row sets the subscription id and changes the continue text from the trial
        // offer to the buy text.
        assertEquals("premium_user_month_sub", screen.subscriptionId)
        assertEquals(screen.getString(R.string.get_premium_now), continueText.text.toString())
        screen.findViewById<View>(R.id.btn_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // vip stays at its default of false, no activity was started, and Continue stays visible
        // for another try.
        assertFalse(prefs.getBoolean("vip", false))
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_continue).visibility)
    }

    @Test
    fun aPaidUserIsToldSoInsteadOfOfferedToBuy() {
        // commit writes synchronously, so the screen built next already reads vip as true.
        prefs.edit().putBoolean("vip", true).commit()
        val screen = screen()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn_continue).visibility)
        assertEquals(screen.getString(R.string.already_a_premium_member), screen.findViewById<TextView>(R.id.tvNoti).text.toString())
    }
}
