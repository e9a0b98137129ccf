package app.dialogs

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import app.settings.AppSettings
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's rate item and the home's own rate prompts. */
@RunWith(RobolectricTestRunner::class)
class RateAppDialogTest {
    /** Taps the [stars]-th star of the dialog's rating bar, then Rate. */
    private fun rateFromDrawer(stars: Int): Pair<MainDocumentActivity, RateAppDialog> {
        val home = H1Home.home()
        H1Home.drawer(home, home.settingProvider.rateAppItem)
        val dialog = H1Home.shown<RateAppDialog>(home)
        val bar = dialog.binding.ratingBar
        val x = bar.width * (stars - 0.5f) / bar.numStars
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, bar.height / 2f, 0))
        }
        H1Home.press(dialog.binding.btnRate)
        return home to dialog
    }

    @Test
    fun fourStarsOpenTheStorePageAndRecordTheRating() {
        val (home, _) = rateFromDrawer(4)
        val store = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${home.packageName}", store.dataString)
        assertTrue(H1Home.prefs.getBoolean("rate_app", false))
        assertTrue(home.supportFragmentManager.fragments.none { it is RateAppDialog })
    }

    @Test
    fun fewerStarsOpenTheSurveyWhichEndsWithThanks() {
        val (home, _) = rateFromDrawer(3)
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(H1Home.prefs.getBoolean("rate_app", false))
        val survey = H1Home.shown<SurveyDialogFragment>(home)
        assertFalse(survey.binding.btnSubmit.isEnabled)
        H1Home.press(survey.binding.checkCrash)
        assertTrue(survey.binding.btnSubmit.isEnabled)
        H1Home.press(survey.binding.btnSubmit)
        assertEquals(View.VISIBLE, survey.binding.layoutThanks.visibility)
        assertEquals(View.GONE, survey.binding.layoutProblem.visibility)
    }

    // Rules: the home offers the dialog by itself on the 2nd-3rd day of use (plan 1); once rated, neither
    // the prompt nor the drawer's rate item comes back.
    @Test
    fun theHomePromptsOnTheSecondDayAndNeverAfterRating() {
        AppSettings.saveUserData(AppSettings.getUserData().apply { countOpenApp = 2; rateCanShow = true })
        val home = H1Home.home()
        H1Home.shown<RateAppDialog>(home)
        assertFalse(AppSettings.getUserData().rateCanShow) // the dialog uses up the day's chance

        H1Home.prefs.edit().putBoolean("rate_app", true).commit()
        AppSettings.saveUserData(AppSettings.getUserData().apply { rateCanShow = true })
        val rated = H1Home.home()
        assertFalse(rated.settingProvider.items.contains(rated.settingProvider.rateAppItem))
        assertTrue(rated.supportFragmentManager.fragments.none { it is RateAppDialog })
    }

    // Rule: the rate row stays in the drawer when the home is made again, as a dark-mode switch does (the switch
    // itself would also recreate earlier tests' screens, which Robolectric can't redo), and shows in the settings.
    @Test
    fun theRateRowOutlivesTheHomesRecreationAndShowsInTheSettings() {
        val home = H1Home.controller().recreate().get()
        H1Home.drawer(home, home.settingProvider.rateAppItem)
        H1Home.shown<RateAppDialog>(home)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        StartTestWait.row(settings.findViewById(R.id.rcvData), settings.settingProvider.items.indexOf(settings.settingProvider.rateAppItem)).performClick()
        H1Home.shown<RateAppDialog>(settings)
    }

    // Rule: on plan 4 (every 30th day of use) the dialog asks "good / not good"; good goes to the store.
    @Test
    fun theThirtiethDayAsksGoodOrNotGood() {
        AppSettings.saveUserData(AppSettings.getUserData().apply { countOpenApp = 30; rateCanShow = true; planRate = 4; isRateFirstPlan = false })
        val home = H1Home.home()
        val dialog = H1Home.shown<RateAppDialog>(home)
        assertEquals(View.GONE, dialog.binding.cslGroup1.visibility)
        assertEquals(View.VISIBLE, dialog.binding.cslGroup2.visibility)
        H1Home.press(dialog.binding.tvGood)
        assertEquals("market://details?id=${home.packageName}", shadowOf(home).nextStartedActivity.dataString)
        assertTrue(H1Home.prefs.getBoolean("rate_app", false))
    }

    // Rule: after the 2nd-3rd day the plan moves on (plan 2), which prompts again from the 8th day.
    @Test
    fun afterTheThirdDayThePlanMovesOnAndPromptsFromTheEighthDay() {
        AppSettings.saveUserData(AppSettings.getUserData().apply { countOpenApp = 4; rateCanShow = true; isRateFirstPlan = false })
        val home = H1Home.home()
        assertTrue(home.supportFragmentManager.fragments.none { it is RateAppDialog })
        assertEquals(2, AppSettings.getUserData().planRate)

        AppSettings.saveUserData(AppSettings.getUserData().apply { countOpenApp = 8 })
        H1Home.shown<RateAppDialog>(H1Home.home())
        assertEquals(3, AppSettings.getUserData().planRate)
    }
}
