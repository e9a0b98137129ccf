/*
 * Opens the home as a later run reaches it, through H1Home, and taps the drawer rows that start
 * something. After each tap it takes the next intent the home started and checks its target,
 * action or extras. These started-intent queues are consumed in order, so each check reads the
 * intent from the row just tapped. The second test refuses all-files access and expects a toast
 * and no started activity.
 */
package com.zalvifen.fileviewer.reader.manipulation

import android.content.Intent
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.hiddenvault.BlockFolderActivity
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.ScannedPdfsActivity
import com.zalvifen.fileviewer.reader.feature.language.LanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The drawer's rows that start something: each starts its screen or intent. */
@RunWith(RobolectricTestRunner::class)
class HomeDrawerTest {
    @Test
    fun eachRowStartsItsScreenOrIntent() {
        // All-files access is granted before the home is built, so the scanned-PDFs row goes on to
        // start its screen.
        H1Home.allFiles(true)
        val home = H1Home.home()
        val rows = home.settingProvider

        H1Home.drawer(home, rows.hiddenVaultItem)
        StartTestWait.started(home, BlockFolderActivity::class.java)

        H1Home.drawer(home, rows.languageItem)
        // The default is true, so the check passes only if the drawer explicitly sent false.
        assertFalse(StartTestWait.started(home, LanguageActivity::class.java).getBooleanExtra("is_start_app", true))

        H1Home.drawer(home, rows.screenshotItem)
        // The screenshot row opens DetailActivity with screen id 6; -1 would mean the extra is
        // missing.
        assertEquals(6, StartTestWait.started(home, DetailActivity::class.java).getIntExtra("bundle_id_screen", -1))

        H1Home.drawer(home, rows.scannedPdfItem)
        StartTestWait.started(home, ScannedPdfsActivity::class.java)

        H1Home.drawer(home, rows.fileManagerItem)
        // The file manager is started for a result, so its intent is read from the for-result
        // queue.
        val picker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE))

        H1Home.drawer(home, rows.shareAppItem)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and the shared text contains
        // the app's package name.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.packageName))

        H1Home.drawer(home, rows.policyItem)
        val privacy = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // The privacy link is read from resources and compared with the intent's data string.
        assertEquals(home.getString(R.string.privacy_link_s), privacy.dataString)
    }

    // Rule: without storage access the scanned-PDFs row only tells so.
    @Test
    fun scannedPdfsNeedStorageAccess() {
        H1Home.allFiles(false)
        val home = H1Home.home()
        H1Home.drawer(home, home.settingProvider.scannedPdfItem)
        assertEquals(home.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast())
        // Null means the row started nothing.
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
