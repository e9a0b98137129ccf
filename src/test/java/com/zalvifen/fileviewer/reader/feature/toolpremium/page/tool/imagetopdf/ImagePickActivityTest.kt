/*
 * Covers the image picker that the image-to-PDF tool opens. A test ContentProvider is registered
 * under the MediaStore authority, and it serves the PNGs each test writes. The picker lists those
 * images, filters them by album through SetAlbumBottomSheet, numbers picks in tap order and copies
 * them into a cache folder for ViewFileScanActivity. device() must run before each test: it grants
 * all-files access, resets DocScanner's shared LiveData to an empty list and clears the image list
 * the provider reads. The add-more test opens the picker for a result from the scan screen and
 * hands that result back by hand.
 */
package com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf

import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import app.album.SetAlbumBottomSheet
import app.documents.DocScanner
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Image to PDF: the picker lists the device's images by album, picks some and hands them to the scan screen. */
@RunWith(RobolectricTestRunner::class)
class ImagePickActivityTest {
    /** The media store as MediaImageLoader reads it: rows (_id, _data) of the images, each one openable by id. */
    class Media : ContentProvider() {
        /**
         * Returning true tells the platform the provider is ready.
         */
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order. Each image becomes a row whose _id is
         * its one-based position in images. For example, the second PNG written gets _id 2.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_id", "_data")).apply { images.forEachIndexed { i, f -> addRow(arrayOf(i + 1, f.path)) } }
        /**
         * The URI's last segment is that one-based id, so …/2 opens images[1]. A non-numeric
         * segment throws NumberFormatException.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(images[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Every image is reported as PNG, whatever the URI.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not supported: insert gives no URI, and delete and update touch 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    companion object {
        /**
         * Shared by the provider and the tests, because Robolectric creates the provider itself
         * and passes it nothing.
         */
        val images = ArrayList<File>()

        /** All-files access, the app-wide image state as before the first load, and an empty media store. */
        fun device() {
            // Clears WorkManager's static instance, so an earlier test's instance is not reused.
            WorkManagerImpl.setDelegate(null)
            val app = RuntimeEnvironment.getApplication()
            ShadowEnvironment.addExternalDir("emulated/0")
            // Ties the app's uid to its package, so the app-ops mode set next applies to this
            // package.
            shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
            // MANAGE_EXTERNAL_STORAGE allowed gives all-files access.
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            // The image list is app-wide: empty, as before the first load (another test's app may have filled it).
            StartTestWait.freshLiveData(DocScanner.readyLiveData, DocScanner.resultStatus)
            // The LiveData is exposed as its read-only type, so it is cast to set the empty list
            // and the status value 0.
            @Suppress("UNCHECKED_CAST")
            (DocScanner.readyLiveData as MutableLiveData<Any?>).value = ArrayList<Any>()
            @Suppress("UNCHECKED_CAST")
            (DocScanner.resultStatus as MutableLiveData<Any?>).value = 0
            // Cleared before the provider is registered, so it starts with no rows.
            images.clear()
            // Registers Media under the MediaStore authority, so media-store queries and opens in
            // the app reach it.
            Robolectric.buildContentProvider(Media::class.java).create(MediaStore.AUTHORITY)
        }
    }

    @Before
    fun setUp() = device()

    @After
    fun tearDown() = images.clear()

    /**
     * Writes a 40×30 RGB PNG and appends it to images, so the order of calls fixes each image's
     * _id.
     */
    private fun png(folder: String, name: String): File {
        val file = File(Environment.getExternalStorageDirectory(), "$folder/$name").apply { parentFile!!.mkdirs() }
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        return file.also { images.add(it) }
    }

    private fun idle(ms: Long = 700) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The tool list's "image to PDF" row opens the picker (storage access granted). */
    private fun openPicker(): ImagePickActivity {
        // Opened with no tool extra, so the activity shows its tool list; row 0 there is image to
        // PDF.
        val tools = Robolectric.buildActivity(ToolFileActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ToolFileActivity::class.java)).setup().get()
        // Idles 1.2 s so the first tap is not dropped by a click guard.
        idle(1200)
        val list = tools.findViewById<RecyclerView>(R.id.rcvFile)!!
        StartTestWait.row(list, 0).performClick()
        // The picker is built from the intent the tool list started, the same way a real launch
        // would get it.
        val intent = StartTestWait.started(tools, ImagePickActivity::class.java)
        return Robolectric.buildActivity(ImagePickActivity::class.java, intent).setup().get().also { idle(1200) }
    }

    private fun ImagePickActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun anAlbumsImagesArePickedAndGoToTheScanScreen() {
        val cat = png("Pictures/Camera", "cat.png")
        val dog = png("Pictures/Camera", "dog.png")
        png("Download", "ticket.png")
        val picker = openPicker()
        // Four items: the scan tile at row 0 plus the three images.
        StartTestWait.until("the device's images") { picker.adapterImage.items.size == 4 }
        assertEquals("All", picker.text(R.id.btnAlbum))

        // The album sheet lists All, Camera, Download; Camera shows its two images.
        picker.findViewById<View>(R.id.btnAlbum)!!.performClick()
        idle()
        val sheet = picker.supportFragmentManager.fragments.filterIsInstance<SetAlbumBottomSheet>().single()
        val albums = sheet.requireView().findViewById<RecyclerView>(R.id.rcvFeature)!!
        StartTestWait.until("the albums") { albums.adapter?.itemCount == 3 }
        // Builds the three album rows and keeps the one whose views include a TextView reading
        // exactly "Camera"; single() fails if none or more than one matches.
        val camera = (0 until 3).map { StartTestWait.row(albums, it) }
            .single { findText(it, "Camera") }
        camera.performClick()
        idle()
        assertEquals("Camera", picker.text(R.id.btnAlbum))
        // The item with id -1 is left out, and the rest, sorted by path, must be the two Camera
        // images.
        assertEquals(listOf(cat.path, dog.path), picker.adapterImage.items.filter { it.id != -1 }.map { it.url }.sorted())

        // Select all: both picked in order, the strip and the import count follow.
        picker.findViewById<View>(R.id.btnSelectAll)!!.performClick()
        idle()
        assertEquals(2, picker.getViewModel().listSelected.size)
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.rcvListSelected)!!.adapter!!.itemCount)
        // The import label counts the picks: two picks give "(2)".
        assertEquals(picker.getString(R.string.import_s) + " (2)", picker.text(R.id.btnImport))
        // With everything picked, the select-all button turns into un-select.
        assertEquals(picker.getString(R.string.un_select_all), picker.text(R.id.btnSelectAll))

        picker.findViewById<View>(R.id.btnImport)!!.performClick()
        val scan = StartTestWait.started(picker, ViewFileScanActivity::class.java)
        // Import copies the picks into this cache folder and names each with its three-digit pick
        // number in front.
        val folder = File(picker.cacheDir, "WavezScan/data/ImageToPdf")
        assertEquals(1, scan.getIntExtra("bundle_type", -1))
        assertEquals(folder.path, scan.getStringExtra("bundle_cache_image_scan"))
        val picked = picker.getViewModel().listSelected.map { File(it.url).name }
        // For example, with cat.png picked first and dog.png second, the folder holds 001_cat.png
        // and 002_dog.png.
        assertEquals(listOf("001_${picked[0]}", "002_${picked[1]}"), folder.list()!!.sorted())
    }

    @Test
    fun tappedImagesAreNumberedInTapOrderAndTheStripTakesOneOut() {
        listOf("a.png", "b.png", "c.png").forEach { png("Pictures", it) }
        val picker = openPicker()
        StartTestWait.until("the device's images") { picker.adapterImage.items.size == 4 }
        val grid = picker.findViewById<RecyclerView>(R.id.rcvFeature)!!
        // Row 0 is the scan tile.
        val (third, first) = picker.adapterImage.items[3] to picker.adapterImage.items[1]
        StartTestWait.row(grid, 3).performClick()
        StartTestWait.row(grid, 1).performClick()
        idle()
        assertEquals(listOf(third, first), picker.getViewModel().listSelected)
        // Numbers follow the tap order, not the grid order: the third image, tapped first, is 1.
        assertEquals(listOf(1, 2), listOf(third.orderNumber, first.orderNumber))
        // The grid row of the first image shows the number 2.
        assertEquals("2", StartTestWait.row(grid, 1).findViewById<TextView>(R.id.tvNumber).text.toString())
        // Only two of three images are picked, so the button still offers select-all.
        assertEquals(picker.getString(R.string.all_select), picker.text(R.id.btnSelectAll))

        // The strip's close button on the first pick: it leaves the selection, the other one becomes number 1.
        StartTestWait.row(picker.findViewById(R.id.rcvListSelected)!!, 0).findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertEquals(listOf(first), picker.getViewModel().listSelected)
        assertEquals(false, third.isSelect)
        // After the removal, the remaining pick is renumbered from 1.
        assertEquals(1, first.orderNumber)
        assertEquals(picker.getString(R.string.import_s) + " (1)", picker.text(R.id.btnImport))
    }

    @Test
    fun pagesAddedOnTheScanScreenArePickedInAddMoreModeAndJoinTheScan() {
        listOf("a.png", "b.png").forEach { png("Pictures", it) }
        val picker = openPicker()
        StartTestWait.until("the device's images") { picker.adapterImage.items.size == 3 }
        val grid = picker.findViewById<RecyclerView>(R.id.rcvFeature)!!
        // Row 1 is the first image, so the scan screen opens with one page.
        StartTestWait.row(grid, 1).performClick()
        idle()
        picker.findViewById<View>(R.id.btnImport)!!.performClick()
        val scan = Robolectric.buildActivity(ViewFileScanActivity::class.java,
            StartTestWait.started(picker, ViewFileScanActivity::class.java)).setup().get()
        StartTestWait.until("the first page") { scan.adapter.images.size == 1 }
        idle(1200)

        scan.findViewById<View>(R.id.btnAddMoreScan)!!.performClick()
        // The add-more button starts the picker for a result; its intent marks the add-more mode,
        // and the second picker is built from it.
        val request = shadowOf(scan).nextStartedActivityForResult
        assertEquals(ImagePickActivity::class.java.name, request.intent.component?.className)
        val more = Robolectric.buildActivity(ImagePickActivity::class.java, request.intent).setup().get()
        idle(1200)
        StartTestWait.until("the device's images") { more.adapterImage.items.size == 3 }
        val grid2 = more.findViewById<RecyclerView>(R.id.rcvFeature)!!
        // Row 2 is the second image, not yet in the scan.
        StartTestWait.row(grid2, 2).performClick()
        idle()
        more.findViewById<View>(R.id.btnImport)!!.performClick()

        // In add-more mode the picker only answers OK and closes; the scan screen reloads its folder.
        StartTestWait.until("the picker's answer") { more.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(more).resultCode)
        // Drains every activity the second picker started; none of them may be the scan screen.
        assertTrue(generateSequence { shadowOf(more).nextStartedActivity }.none { it.component?.className == ViewFileScanActivity::class.java.name })
        // Robolectric doesn't deliver results between activities built by hand, so the OK is
        // passed to the scan screen directly; it must then show both pages.
        shadowOf(scan).callOnActivityResult(request.requestCode, android.app.Activity.RESULT_OK, null)
        StartTestWait.until("both pages") { scan.adapter.images.size == 2 }
    }

    @Test
    fun selectAllAfterOneTappedImagePicksEachImageOnce() {
        listOf("a.png", "b.png").forEach { png("Pictures", it) }
        val picker = openPicker()
        StartTestWait.until("the device's images") { picker.adapterImage.items.size == 3 }
        val grid = picker.findViewById<RecyclerView>(R.id.rcvFeature)!!
        // Row 0 is the scan tile.
        val (first, second) = picker.adapterImage.items[1] to picker.adapterImage.items[2]
        // Taps the first image before select-all, so the test checks that select-all keeps it as
        // number 1 and adds the second once.
        StartTestWait.row(grid, 1).performClick()
        idle()
        picker.findViewById<View>(R.id.btnSelectAll)!!.performClick()
        idle()

        assertEquals(listOf(first, second), picker.getViewModel().listSelected)
        assertEquals(listOf(1, 2), listOf(first.orderNumber, second.orderNumber))
        assertEquals(picker.getString(R.string.import_s) + " (2)", picker.text(R.id.btnImport))
    }

    /**
     * Searches depth first for a TextView whose text equals the given text exactly; views that are
     * neither TextViews nor ViewGroups never match.
     */
    private fun findText(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is android.view.ViewGroup -> (0 until root.childCount).any { findText(root.getChildAt(it), text) }
        else -> false
    }
}
