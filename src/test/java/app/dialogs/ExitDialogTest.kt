/*
 * Drives the home screen's Back key through the exit dialog. Closing finishes the home and
 * cancelling removes the dialog. The remove-ads part shows for a user whose vip preference is
 * false and hides once it is true.
 */
package app.dialogs

import android.view.View
import app.remoteconfig.AdsRemoteConfig
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Back key on the home asks before leaving (ExitDialogFragment, with its remove-ads part). */
@RunWith(RobolectricTestRunner::class)
class ExitDialogTest {
    /**
     * Presses Back and returns the exit dialog that the helper finds shown on that home.
     */
    private fun back(home: MainDocumentActivity): ExitDialogFragment {
        H1Home.back(home)
        return H1Home.shown<ExitDialogFragment>(home)
    }

    @Test
    fun backAsksAndExitFinishesTheHome() {
        val home = H1Home.home()
        val dialog = back(home)
        // Showing the dialog alone must not finish the home; only btnClose does.
        assertFalse(home.isFinishing)
        H1Home.press(dialog.binding.btnClose)
        assertTrue(home.isFinishing)
    }

    @Test
    fun anUnpaidUserIsOfferedRemoveAdsWhichOpensTheSubscription() {
        val home = H1Home.home()
        // Back is pressed only after the remote config has set setupPremium, before the remove-ads
        // views are checked.
        StartTestWait.until("the remote config's setup_premium") { AdsRemoteConfig.setupPremium }
        val dialog = back(home)
        assertEquals(View.VISIBLE, dialog.binding.layoutRemove.visibility)
        assertEquals(View.VISIBLE, dialog.binding.btnRemoveAds.visibility)
        H1Home.press(dialog.binding.btnRemoveAds)
        StartTestWait.started(home, LifeTimeSubscriptionActivity::class.java)
        assertFalse(home.isFinishing)
        // Opening the subscription screen does not set vip.
        assertFalse(H1Home.prefs.getBoolean("vip", false))
    }

    // Rules: cancel keeps the home; a paid user (set by the test) gets no remove-ads part.
    @Test
    fun cancelStaysAndAPaidUserSeesNoRemoveAds() {
        val home = H1Home.home()
        H1Home.press(back(home).binding.btnCancel)
        assertTrue(home.supportFragmentManager.fragments.none { it is ExitDialogFragment })
        assertFalse(home.isFinishing)

        // Written with commit so the value is stored before a new home opens and its Back is
        // checked.
        H1Home.prefs.edit().putBoolean("vip", true).commit()
        assertEquals(View.GONE, back(H1Home.home()).binding.layoutRemove.visibility)
    }
}
