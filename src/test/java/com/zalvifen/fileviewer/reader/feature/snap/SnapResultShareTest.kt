/*
 * Checks the four share buttons on the saved-image result screen. A 40×30 green JPEG is written to
 * a temporary folder, and its path is passed to SnapResultActivity under "path_save". Every button
 * click must start a chooser that wraps an ACTION_SEND intent. The three app buttons must aim that
 * intent at one package and the plain share button at none. Every send intent must carry an image
 * type and a file-provider URI ending in the file's name.
 */
package com.zalvifen.fileviewer.reader.feature.snap

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SnapResultShareTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun eachShareButtonSendsTheSavedImageToItsAppOrToAnyApp() {
        val jpg = File(tmp.root, "Sc_week1.jpg")
        // The JPEG is written at quality 100, so a decodable image exists at the path before the
        // activity is built.
        jpg.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), SnapResultActivity::class.java).putExtra("path_save", jpg.path)
        val activity = Robolectric.buildActivity(SnapResultActivity::class.java, intent).setup().get()

        // Each pair holds a button id and the package its send intent must name; null means the
        // intent names no package, so the chooser can offer any app.
        val apps = listOf(R.id.btnFacebook to "com.facebook.katana", R.id.btnIns to "com.instagram.android", R.id.btnTwitter to "com.twitter.android", R.id.btnShare to null)
        for ((button, app) in apps) {
            // Moves the main looper's clock a second ahead before each click, so the clicks are
            // spaced apart and pending delayed work has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            activity.findViewById<View>(button).performClick()

            // nextStartedActivity removes the intent from the queue, so each pass sees only the
            // intent its own click started.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(app, send.`package`)
            assertTrue(send.type!!.startsWith("image/"))
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.documentreader.documentviewer.office.provider", stream.authority)
            assertTrue(stream.path!!.endsWith("/Sc_week1.jpg"))
        }
    }
}
