/*
 * Drives SnapDocActivity's editing tools with synthetic touch events and checks what they do to
 * the current image and to the saved one. editor opens a 300 x 200 blue snapshot and idles for a
 * second so layout and posted work finish. event builds multi-pointer MotionEvents, stroke drags
 * one finger across a view, and pinch spreads two fingers on the crop overlay. strokeLayer reads
 * DrawImageView's private drawingCanvas by reflection, so the recorded paths and paints can be
 * checked. save goes through SaveSnapDialog into SnapDocActivityTest.Media and returns where the
 * JPEG should be. The tests cover crop, draw and erase, reset, the minimum stroke width and a
 * missing snapshot.
 */
package com.zalvifen.fileviewer.reader.feature.snap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import com.documentreader.documentviewer.office.R
import com.theartofdev.edmodo.cropper.DrawImageView
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.time.Duration

/** The snapshot editor's tools: what they do to the image that is saved. */
@RunWith(RobolectricTestRunner::class)
class SnapDocEditingTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /** A 300 x 200 snapshot open in the editor and laid out. */
    private fun editor(): SnapDocActivity {
        val page = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The file has no extension, but its bytes are a PNG.
        val png = File(tmp.root, "Snap_doc").apply { outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val intent = Intent(RuntimeEnvironment.getApplication(), SnapDocActivity::class.java).setData(Uri.fromFile(png))
        val activity = Robolectric.buildActivity(SnapDocActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun event(action: Int, xs: FloatArray, ys: FloatArray): MotionEvent {
        val t = SystemClock.uptimeMillis()
        // Each pointer's id equals its index, and every pointer is a finger.
        val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = ys[it]; pressure = 1f; size = 1f } }
        // Down time and event time are both now. There is one pointer per entry of xs and ys, with
        // precision 1 and zero meta state, buttons, device, edge flags, source and flags.
        return MotionEvent.obtain(t, t, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** A finger drawn across [view] from left to right at height [y]. */
    private fun stroke(view: View, y: Float) {
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, floatArrayOf(10f), floatArrayOf(y)))
        // The finger moves to the middle and lifts 10 px from the right edge, so one stroke runs
        // from x 10 to width minus 10 at a fixed y.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, floatArrayOf(view.width / 2f), floatArrayOf(y)))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, floatArrayOf(view.width - 10f), floatArrayOf(y)))
    }

    /** Two fingers spread apart on the crop window: it becomes their box, (110, 50) to (290, 150). */
    private fun pinch(activity: SnapDocActivity) {
        val overlay = activity.binding.cropImageView.cropOverlay
        overlay.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, floatArrayOf(150f), floatArrayOf(80f)))
        // ACTION_POINTER_DOWN with index 1 shifted into the action's pointer bits says a second
        // finger went down at (250, 120).
        overlay.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), floatArrayOf(150f, 250f), floatArrayOf(80f, 120f)))
        // Moving both fingers to (110, 50) and (290, 150) makes the crop window their bounding
        // box.
        overlay.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, floatArrayOf(110f, 290f), floatArrayOf(50f, 150f)))
    }

    @Test
    fun aPinchedCropWindowIsWhatTheSavedImageHolds() {
        val activity = editor()
        val overlay = activity.binding.cropImageView.cropOverlay
        pinch(activity)
        assertEquals(android.graphics.RectF(110f, 50f, 290f, 150f), overlay.cropWindowHandler.getRect())

        // widthScale converts view coordinates to bitmap pixels, so each crop edge is divided by
        // it and rounded before subtracting. With a scale of 1 the saved image would be 180 x 100.
        val scale = overlay.cropWindowHandler.widthScale
        activity.findViewById<View>(R.id.btnCrop).performClick()
        val saved = save(activity, "cropped")

        val image = BitmapFactory.decodeFile(saved.path)
        assertEquals(Math.round(290 / scale) - Math.round(110 / scale), image.width)
        assertEquals(Math.round(150 / scale) - Math.round(50 / scale), image.height)
    }

    /**
     * Under Robolectric's legacy graphics (the only ones on Linux Arm) a canvas records what is drawn on it instead
     * of changing pixels (and a bitmap drawn over another replaces its pixels): the strokes are read from the
     * editor's stroke layer and from the image handed to the saver, not from the saved pixels.
     */
    @Test
    fun drawAndEraseStrokeTheImageInThePickedColourAndWidth() {
        val activity = editor()
        val image = activity.binding.cropImageView.getImageView()
        stroke(image, 20f)
        // Before Draw is picked, a stroke in the starting tab records nothing on the stroke layer.
        assertEquals(0, Shadow.extract<ShadowLegacyCanvas>(strokeLayer(image)).pathPaintHistoryCount)

        activity.binding.tabSelector.getTabAt(1)!!.view.performClick() // Draw
        activity.binding.btnColor.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // single() fails if the picker holds no GridLayout or more than one.
        T3Files.find(picker.window!!.decorView, GridLayout::class.java).single().getChildAt(4).performClick() // red
        // Progress 30 becomes the stroke width, as the recorded paint's strokeWidth shows below.
        activity.binding.sbSizeDraw.progress = 30
        stroke(image, 40f)
        activity.binding.tabSelector.getTabAt(2)!!.view.performClick() // Erase
        // Erase repeats the line at y 40, so it runs over the red stroke.
        stroke(image, 40f)

        val layer = Shadow.extract<ShadowLegacyCanvas>(strokeLayer(image))
        assertEquals(4, layer.pathPaintHistoryCount) // each stroke: its move, then its end
        // Entries 1 and 3 are the ends of the draw stroke and the erase stroke.
        val drawn = layer.getDrawnPathPaint(1)
        assertEquals(Color.RED, drawn.color)
        assertEquals(30f, drawn.strokeWidth)
        // The draw stroke's paint has no transfer mode, while the erase stroke's paint carries a
        // PorterDuffXfermode.
        assertNull(drawn.xfermode)
        assertTrue(layer.getDrawnPathPaint(3).xfermode is PorterDuffXfermode) // erasing clears
        // Picking a colour closes the picker and keeps the colour in drawColor.
        assertFalse(picker.isShowing)
        assertEquals(Color.RED, activity.drawColor)
        // The current image's legacy shadow description mentions a Path, so the strokes were drawn
        // onto the image that is saved.
        assertTrue(shadowOf(activity.binding.cropImageView.getCurrentImage()).description.contains("Path"))
    }

    @Test
    fun resetBringsBackTheWholeSnapshotAfterACrop() {
        val activity = editor()
        pinch(activity)
        activity.findViewById<View>(R.id.btnCrop).performClick()
        // After the crop, the current image is narrower than the snapshot's 300 px.
        assertTrue(activity.binding.cropImageView.getCurrentImage()!!.width < 300)

        activity.findViewById<View>(R.id.btnReset).performClick()

        val whole = activity.binding.cropImageView.getCurrentImage()!!
        assertEquals(300 to 200, whole.width to whole.height)
    }

    @Test
    fun aStrokeWidthUnderTenIsTakenAsTen() {
        val activity = editor()
        val image = activity.binding.cropImageView.getImageView()
        activity.binding.tabSelector.getTabAt(1)!!.view.performClick() // Draw
        activity.binding.sbSizeDraw.progress = 4
        // Setting progress to 4 leaves the seek bar at 10, and the first recorded stroke also uses
        // width 10.
        assertEquals(10, activity.binding.sbSizeDraw.progress)
        stroke(image, 40f)
        assertEquals(10f, Shadow.extract<ShadowLegacyCanvas>(strokeLayer(image)).getDrawnPathPaint(0).strokeWidth)
    }

    @Test
    fun withoutASnapshotTheEditorSaysSoAndCloses() {
        // The intent has no data URI, so setup alone makes the editor show error_snap_while and
        // finish.
        val activity = Robolectric.buildActivity(SnapDocActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SnapDocActivity::class.java)).setup().get()
        assertEquals(activity.getString(R.string.error_snap_while), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    private fun strokeLayer(view: DrawImageView): Canvas =
        DrawImageView::class.java.getDeclaredField("drawingCanvas").apply { isAccessible = true }.get(view) as Canvas

    /** SaveSnapDialog then ImageSaver into the media store (SnapDocActivityTest's provider): the saved JPEG. */
    private fun save(activity: SnapDocActivity, name: String): File {
        // Creates Media under MediaStore.AUTHORITY before done is pressed, so the saver's insert
        // lands in a file this test can read.
        Robolectric.buildContentProvider(SnapDocActivityTest.Media::class.java).create(MediaStore.AUTHORITY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btnEnd).performClick()
        lateinit var dialog: View
        T3Files.waitUntil("the save dialog") {
            dialog = activity.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "SaveSnapDialog" }?.view ?: return@waitUntil false
            true
        }
        dialog.findViewById<EditText>(R.id.tvName).setText(name)
        dialog.findViewById<View>(R.id.tvOk).performClick()
        // Polls until the result screen has been started, which means the saver has finished
        // writing.
        T3Files.waitUntil("the result screen") { shadowOf(activity).peekNextStartedActivity() != null }
        // The path is computed rather than read from the result intent: Media puts DISPLAY_NAME
        // plus .jpg in Pictures, and the dialog adds Sc_, so cropped gives
        // Pictures/Sc_cropped.jpg.
        return File(Environment.getExternalStorageDirectory(), "Pictures/Sc_$name.jpg")
    }
}
