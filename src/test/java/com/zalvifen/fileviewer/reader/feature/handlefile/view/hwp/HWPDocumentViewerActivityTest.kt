/*
 * Tests the HWP viewer, which serves a viewer page to its WebView from a local HTTP server and
 * hands the file to that page as script calls carrying Base64. After setup, the view model's
 * sixthState holds the page URL, which the WebView loads. A console message from the page then
 * leads the app to load loadFile(), with the file's chunks prepared in seventhLazy. A later read
 * message moves thirdState from LOADING to LOADED. get() fetches a URL with HttpURLConnection and
 * returns the code with the body.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp

import android.util.Base64
import android.webkit.ConsoleMessage
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import state.LoadState
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HWPDocumentViewerActivityTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    private fun get(url: String): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        val code = connection.responseCode
        // HttpURLConnection's inputStream throws for error codes, so for codes of 400 and above
        // the body is read from errorStream.
        val body = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        connection.disconnect()
        return code to body
    }

    @Test
    fun theLocalServerServesTheViewerPageThatTheWebViewLoads() {
        // The 64 bytes are arbitrary; this test checks only the server and the URL, not the
        // content.
        val file = File(tmp.root, "paper.hwp").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val intent = HWPDocumentViewerActivity.companion.newIntent(RuntimeEnvironment.getApplication(), file.absolutePath)
        val controller = Robolectric.buildActivity(HWPDocumentViewerActivity::class.java, intent).setup()
        val activity = controller.get()
        val model = activity.getViewModel()

        T3Files.waitUntil("the page url") { model.sixthState.value != null }
        val url = model.sixthState.value as String
        // The port varies, so only the scheme, the host and the fixed path with its filename query
        // are checked.
        assertTrue(url, url.startsWith("http://localhost:") && url.endsWith("/index.html?filename=111123..hwp"))
        assertEquals(url, shadowOf(activity.getBinding().webView).lastLoadedUrl)

        val (code, page) = get(url)
        assertEquals(200, code)
        assertTrue(page.contains("loadHwpFile"))
        // An unknown path on the same server answers 404.
        assertEquals(404, get(url.substringBefore("/index.html") + "/missing.js").first)
        controller.destroy()
    }

    @Test
    fun thePageReadySignalSendsTheFileInChunksThenLoadsItAndItsReadMessageSetsTheState() {
        // 16000 bytes make a Base64 text long enough to be split into 3 chunks.
        val bytes = ByteArray(16000) { (it * 7).toByte() }
        val file = File(tmp.root, "report.hwp").apply { writeBytes(bytes) }
        val intent = HWPDocumentViewerActivity.companion.newIntent(RuntimeEnvironment.getApplication(), file.absolutePath)
        val controller = Robolectric.buildActivity(HWPDocumentViewerActivity::class.java, intent).setup()
        val activity = controller.get()
        val model = activity.getViewModel()
        val web = shadowOf(activity.getBinding().webView)
        T3Files.waitUntil("the page url") { model.sixthState.value != null }

        // The page's ready signal reaches the app as a console message with exactly this text.
        web.webChromeClient.onConsoleMessage(ConsoleMessage("_grecaptcha_ready", "", 0, ConsoleMessage.MessageLevel.LOG))
        T3Files.waitUntil("loadFile()") { web.lastLoadedUrl == "javascript:loadFile()" }

        val chunks = (model.seventhLazy.value as MutableLiveData<*>).value as List<*>
        assertEquals(3, chunks.size)
        // Joined, the chunks must rebuild a single loadHwpFile call carrying the whole file in
        // DEFAULT Base64, line breaks included.
        assertEquals("loadHwpFile(" + Base64.encodeToString(bytes, Base64.DEFAULT) + ")", chunks.joinToString(""))
        assertEquals(LoadState.LOADING, model.thirdState.value)
        web.webChromeClient.onConsoleMessage(ConsoleMessage("wavez-read-file-success", "", 0, ConsoleMessage.MessageLevel.LOG))
        assertEquals(LoadState.LOADED, model.thirdState.value)
        controller.destroy()
    }
}
