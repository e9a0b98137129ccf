/*
 * Drives the compress tool through ToolFileActivity with one generated PDF selected, first with no
 * active network and then with the saved network restored. The order of setup matters. The reward
 * record is saved before the activity is built. The select fragment is put in place and idled
 * before the selection is set. Each click is followed by idling the main looper so posted dialog
 * transactions run. The same SelectFileFragment instance is clicked twice, so its binding must
 * still be live after the first dialog is dismissed.
 */
package app.dialogs

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.documents.DocScanner
import app.filetools.ToolFiles
import app.pickfile.SelectFileFragment
import app.settings.AppSettings
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.manipulation.model.UserReward
import android.os.Environment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** A cloud tool (compress) for an unpaid user: offline the no-internet dialog shows, online the reward gate. */
@RunWith(RobolectricTestRunner::class)
class NoInternetDialogTest {
    @Before
    fun setUp() {
        // Gives each test an external storage root, so Environment.getExternalStorageDirectory
        // resolves to a folder the generated PDF can be written to.
        ShadowEnvironment.addExternalDir("emulated/0")
        // Resetting it here keeps a value left by an earlier test from carrying over.
        DocScanner.pending = false
    }

    /**
     * Advances the main looper's clock by ms (1100 by default) and runs everything due by then, so
     * delayed main-thread posts within that window fire.
     */
    private fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun pdf(): File {
        // The in/ folder is created first, since FileOutputStream fails when the parent directory
        // is missing.
        val file = File(Environment.getExternalStorageDirectory(), "in/big.pdf").apply { parentFile!!.mkdirs() }
        val doc = Document()
        // The writer has to be attached before open(), and close() finishes the file, leaving one
        // page with the text Big.
        PdfWriter.getInstance(doc, FileOutputStream(file))
        doc.open(); doc.add(Paragraph("Big")); doc.close()
        return file
    }

    /**
     * Only fragments attached directly to the activity's support FragmentManager are searched;
     * child fragments of those are not.
     */
    private inline fun <reified T : Fragment> ToolFileActivity.shows() = supportFragmentManager.fragments.any { it is T }

    @Test
    fun convertOfflineShowsNoInternetAndOnlineTheRewardGate() {
        val app = RuntimeEnvironment.getApplication()
        // The day's rewards, as the main screen stores them at the app's start.
        AppSettings.saveUserReward(UserReward("today", 20))
        val activity = Robolectric.buildActivity(ToolFileActivity::class.java,
            ToolFileActivity.newToolIntent(app, ToolFiles.compressPdf)).setup().get()
        // The fragment gets the same tool as the activity through its arguments bundle.
        val select = SelectFileFragment().apply { arguments = bundleOf("bundle_tool_file" to ToolFiles.compressPdf, "bundle_case_start" to 0) }
        activity.replaceFragment(select)
        idle()
        activity.viewModel.setSelection(arrayListOf(DocScanner.toDocFile(pdf())), true)
        idle()

        // The shadow is used to swap the active network, and the real network info is read first
        // so it can be put back later.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With null active network info, the app sees no connection when the button is clicked.
        connectivity.setActiveNetworkInfo(null)
        select.binding.btnConvert.performClick()
        idle()
        assertTrue(activity.shows<NoInternetDialog>())
        assertTrue(!activity.shows<RewardAdDialog>())
        // single() also checks that the click showed exactly one NoInternetDialog; dismissing it
        // keeps it out of the second round.
        activity.supportFragmentManager.fragments.filterIsInstance<NoInternetDialog>().single().dismiss()

        // Restoring the saved info makes the device look online again, so the second click on the
        // same button gets past the network check.
        connectivity.setActiveNetworkInfo(network)
        idle()
        select.binding.btnConvert.performClick()
        idle()
        assertTrue(activity.shows<RewardAdDialog>())
    }
}
