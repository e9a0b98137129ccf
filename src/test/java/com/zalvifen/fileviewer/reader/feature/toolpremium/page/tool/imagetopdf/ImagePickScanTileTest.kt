/*
 * Checks that the image picker's leading scan tile acts as a tile and not as an image, with the
 * picker driven under Robolectric. setUp writes two small PNGs under the emulated Pictures folder
 * and adds them to the shared images list. tearDown empties that list and clears the scanner's
 * pages-dir system property, because both are JVM-wide and would otherwise carry into later tests.
 * openPicker reaches the picker through the tool list's first row and waits for three grid items:
 * the tile plus the two images. One test starts the scanner from the tile and imports its page;
 * the other checks that select-all and the zoom count ignore the tile.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imagepick.ImageZoomFragment
import com.documentreader.documentviewer.office.R
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import org.junit.After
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
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The image picker's scan tile: it leads the grid, starts the document scanner, and is no image itself. */
@RunWith(RobolectricTestRunner::class)
class ImagePickScanTileTest {
    /** The device's images, as ImagePickActivityTest's media store serves them. */
    private val images = ImagePickActivityTest.images

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        ImagePickActivityTest.device()
        for (name in listOf("a.png", "b.png")) {
            // mkdirs runs first so ImageIO.write has a folder to write into. These images are 40
            // px wide, which is not the scanned page's 50 px, so a width check later shows which
            // source an imported file came from.
            val file = File(Environment.getExternalStorageDirectory(), "Pictures/$name").apply { parentFile!!.mkdirs() }
            ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
            images.add(file)
        }
    }

    @After
    fun tearDown() {
        // images is a shared list, not one per test, so leftover entries would show up in the next
        // picker.
        images.clear()
        System.clearProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY)
    }

    /**
     * Advances the main looper's clock by ms (700 by default) and runs every task that falls due,
     * so UI work posted with a shorter delay has finished.
     */
    private fun idle(ms: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The tool list's "image to PDF" row opens the picker, which lists the device's two images. */
    private fun openPicker(): ImagePickActivity {
        // The tool list is built first so the picker is reached as a user reaches it: the row
        // click produces the intent the picker is then built from.
        val tools = Robolectric.buildActivity(ToolFileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ToolFileActivity::class.java)).setup().get()
        idle(1200)
        StartTestWait.row(tools.findViewById(R.id.rcvFile)!!, 0).performClick()
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java, StartTestWait.started(tools, ImagePickActivity::class.java)).setup().get()
        idle(1200)
        // Three is the tile at position 0 plus the two PNGs from setUp.
        StartTestWait.until("the device's images") { picker.adapterImage.items.size == 3 }
        return picker
    }

    @Test
    fun theScanTileStartsTheScannerWhosePagesArePickedAndImported() {
        val scanned = tmp.newFolder("camera")
        ImageIO.write(BufferedImage(50, 70, BufferedImage.TYPE_INT_RGB), "png", File(scanned, "receipt.png"))
        // The property is set before the picker opens, so the scanner it later starts finds
        // receipt.png (50 x 70) as its only page.
        System.setProperty(GmsDocumentScanner.PAGES_DIR_PROPERTY, scanned.path)
        val picker = openPicker()
        // The tile is the first adapter item and carries id -1, which no device image has.
        assertEquals(-1, picker.adapterImage.items[0].id)

        // Tapping the tile launches an IntentSender request. The test waits for that request,
        // builds the delegate activity from the started intent, and hands its result back with the
        // same request code, as the system would.
        StartTestWait.row(picker.findViewById(R.id.rcvFeature)!!, 0).performClick()
        StartTestWait.until("the scanner") { shadowOf(picker).lastIntentSenderRequest != null }
        val request = shadowOf(picker).lastIntentSenderRequest
        val scannerIntent = shadowOf(picker).nextStartedActivity
        assertEquals(GmsDocumentScanningDelegateActivity::class.java.name, scannerIntent.component?.className)
        val scanner = Robolectric.buildActivity(GmsDocumentScanningDelegateActivity::class.java, scannerIntent).setup().get()
        shadowOf(picker).callOnActivityResult(request.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        // The scanned page is selected without any tap in the grid, so the selection goes from 0
        // to 1.
        StartTestWait.until("the scanned page picked") { picker.getViewModel().listSelected.size == 1 }
        idle()
        // The import button shows the selection count, here "(1)".
        assertEquals(picker.getString(R.string.import_s) + " (1)", picker.findViewById<TextView>(R.id.btnImport)!!.text.toString())

        picker.findViewById<View>(R.id.btnImport)!!.performClick()
        val scan = StartTestWait.started(picker, ViewFileScanActivity::class.java)
        // single() fails unless the import cache folder holds exactly one file. The "001_" prefix
        // marks it as the first in order, and a width of 50 shows it is the scanned page and not a
        // 40-px device image.
        val imported = File(scan.getStringExtra("bundle_cache_image_scan")!!).listFiles()!!.single()
        assertTrue(imported.name, imported.name.startsWith("001_"))
        assertEquals(50, ImageIO.read(imported).width)
    }

    @Test
    fun selectAllAndTheZoomCountLeaveTheTileOut() {
        val picker = openPicker()
        val grid = picker.findViewById<RecyclerView>(R.id.rcvFeature)!!
        picker.findViewById<View>(R.id.btnSelectAll)!!.performClick()
        idle()
        // Select-all picks 2 of the 3 items, leaving the tile unselected.
        assertEquals(2, picker.getViewModel().listSelected.size)
        assertEquals(picker.getString(R.string.import_s) + " (2)", picker.findViewById<TextView>(R.id.btnImport)!!.text.toString())

        // A long tap on an image opens it large; the count reads the two images, the tile's long tap opens nothing.
        StartTestWait.row(grid, 0).performLongClick()
        idle()
        // Row 0 is the tile, so its long tap adds no zoom fragment.
        assertEquals(0, picker.supportFragmentManager.fragments.filterIsInstance<ImageZoomFragment>().size)
        StartTestWait.row(grid, 1).performLongClick()
        idle()
        // Row 1 is the first image. "2/2" shows the zoom count runs over the two images only.
        val zoom = picker.supportFragmentManager.fragments.filterIsInstance<ImageZoomFragment>().single()
        assertEquals("2/2", zoom.requireView().findViewById<TextView>(R.id.tvCountSelected)!!.text.toString())
    }
}
