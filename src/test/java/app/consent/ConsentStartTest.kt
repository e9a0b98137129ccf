/*
 * Launches the splash with ads off and select_rule set to 1, then waits until the splash turns ads
 * on and starts the home activity.
 */
package app.consent

import ads.AdsState
import android.content.Intent
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The splash asks for consent first: with none required, ads start and the splash goes on. */
@RunWith(RobolectricTestRunner::class)
class ConsentStartTest {
    @Test
    fun withNoConsentRequiredTheAdsStartAndTheSplashGoesOn() {
        StartTestWait.device()
        // Starts false so that the wait below passes only once the splash enables ads.
        AdsState.adsEnabled = false
        // Written with commit, not apply, so the value is stored before the splash reads it.
        H1Home.prefs.edit().putInt("select_rule", 1).commit()
        val splash = Robolectric.buildActivity(SplashMainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        StartTestWait.until("the ads start-up after consent") { AdsState.adsEnabled }
        StartTestWait.started(splash, MainDocumentActivity::class.java)
    }
}
