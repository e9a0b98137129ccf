package app.filelist

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.concurrent.FragmentDialogs
import app.documents.DocScanner
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import t2support.Docs
import java.io.File

/** The native ad rows of the home's Recent list follow the network (AppActivity's callback) and the paid state. */
@RunWith(RobolectricTestRunner::class)
class NativeAdRowsTest {
    @After
    fun close() {
        Docs.closeAll()
        FragmentDialogs.isNetworkAvailable = false // as a fresh process has it (a static: other tests' lists read it)
    }

    /** The network as the default-network callbacks that the screens registered hear it. */
    private fun network(home: MainDocumentActivity, up: Boolean) {
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { if (up) it.onAvailable(connectivity.activeNetwork!!) else it.onLost(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens [name] (a recent file now) and returns the Recent list's rows once it shows: the file name, or "ad" for an ad row. */
    private fun openAndList(home: MainDocumentActivity, name: String): List<String> {
        val doc = DocScanner.toDocFile(Docs.pdf(File(Docs.dir("H5Rows"), name)))
        DocScanner.removeFile(doc) // what opening a document does
        val tab = home.supportFragmentManager.fragments.filterIsInstance<FileListFragment>().first { it.fileType == 0 }
        val rows = { tab.adapter!!.items.map { (it.value as? com.zalvifen.fileviewer.reader.manipulation.model.DocFile)?.fileName ?: "ad" } }
        StartTestWait.until("$name in the recent list") { rows().contains(name) }
        return rows()
    }

    @Test
    fun onlineUnpaidUsersGetAnAdRowOfflineOrPaidUsersNone() {
        H1Home.freshScanner()
        H1Home.allFiles(true)
        Docs.scan()
        val home = H1Home.home()

        network(home, true)
        assertEquals(true, FragmentDialogs.isNetworkAvailable)
        assertEquals(listOf("ad", "one.pdf"), openAndList(home, "one.pdf").take(2))

        network(home, false)
        assertEquals(false, FragmentDialogs.isNetworkAvailable)
        assertEquals(listOf("two.pdf", "one.pdf"), openAndList(home, "two.pdf").take(2))

        network(home, true)
        H1Home.prefs.edit().putBoolean("vip", true).commit()
        assertEquals(listOf("three.pdf", "two.pdf", "one.pdf"), openAndList(home, "three.pdf").take(3))
    }
}
