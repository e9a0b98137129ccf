/*
 * Drives ViewFileScanActivity under Robolectric over a temporary folder of generated PNGs. start
 * opens the screen and waits until its adapter holds three images. The tests then act on the
 * RecyclerView, through synthetic touches on a paused Choreographer or through clicks on views and
 * dialogs. After each action they advance the main looper so posted work runs. The written PDF is
 * read back with OpenPDF, and each page is mapped to its image's width, which tells which picked
 * file became that page.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.DiscardDialogFragment
import app.ui3.QualityBottomDialog
import com.documentreader.documentviewer.office.R
import com.lowagie.text.pdf.PdfDictionary
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.data.model.Image
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.result.ResultScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The scan screen's pages: dragged into a new order (the PDF follows it), and dropped by discarding the scan. */
@RunWith(RobolectricTestRunner::class)
class ScanPagesTest {
    /**
     * TemporaryFolder gives each test a fresh directory and removes it afterwards; the discard
     * test expects the screen to delete its folder first.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun storage() {
        // The screen writes its PDF under external storage (see ViewFileScanActivityTest), so a
        // directory is registered before every test.
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    /**
     * idleFor advances the main looper's clock by ms and runs every task that falls due in that
     * span; the default is 300 ms.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Picked images 100, 200, 300 px wide (a PDF page's image tells which one it is). */
    private fun pages(): File = tmp.newFolder("picked").also { dir ->
        for (i in 1..3) ImageIO.write(BufferedImage(100 * i, 50, BufferedImage.TYPE_INT_RGB), "png", File(dir, "page$i.png"))
    }

    /**
     * After the three images appear, a further 1200 ms of idling runs before the tests look up
     * view holders by position.
     */
    private fun start(dir: File): ActivityController<ViewFileScanActivity> {
        val intent = ViewFileScanActivity.emptyRange.createIntent(RuntimeEnvironment.getApplication(), 1, dir.path)
        val controller = Robolectric.buildActivity(ViewFileScanActivity::class.java, intent).setup()
        StartTestWait.until("the pages") { controller.get().adapter.images.size == 3 }
        idle(1200)
        return controller
    }

    /** The width of each page's image in the written PDF, in page order. */
    private fun imageWidths(path: String): List<Int> = PdfReader(path).run {
        (1..numberOfPages).map { page ->
            val images = getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
            (PdfReader.getPdfObject(images.get(images.keys.first() as PdfName)) as PdfDictionary).getAsNumber(PdfName.WIDTH).intValue()
        }.also { close() }
    }

    /**
     * Every event of one gesture carries the same down time, with the current uptime as its event
     * time. recycle returns the event to the pool once it has been dispatched. idle(20) moves the
     * clock past at least one 16 ms frame, so each move is processed before the next one.
     */
    private fun touch(list: RecyclerView, action: Int, down: Long, x: Float, y: Float) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        list.dispatchTouchEvent(event)
        event.recycle()
        idle(20)
    }

    @Test
    fun aPageDraggedByItsHandleTakesItsNewPlaceInThePdf() {
        // Frames come with the clock (the drag's scroll runs every frame; immediate frames never end).
        ShadowChoreographer.setPaused(true)
        // With a 16 ms frame delay, each idle(20) in touch lets a frame run, and with it a step of
        // the drag's scroll.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = start(pages()).get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvData)!!
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val last = list.findViewHolderForAdapterPosition(2)!!.itemView
        val handle = first.findViewById<View>(R.id.ivPressDrag)
        // A zero-height handle would put y on the row's top edge rather than on the handle.
        assertTrue("the drag handle has a size", handle.height > 0)

        // Press the first page's handle, move over the third page, let go.
        val down = SystemClock.uptimeMillis()
        // handle.top is relative to its parent and is added to the item's top, so y is the
        // handle's vertical centre in the list's coordinates; x is the middle of the first item.
        val (x0, y) = first.left + first.width / 2f to first.top + handle.top + handle.height / 2f
        val x1 = last.left + last.width / 2f
        touch(list, MotionEvent.ACTION_DOWN, down, x0, y)
        // Ten moves, each a further tenth of the way from x0 to x1; for example, with x0 = 50 and
        // x1 = 250, step 5 moves to 150.
        for (step in 1..10) touch(list, MotionEvent.ACTION_MOVE, down, x0 + (x1 - x0) * step / 10, y)
        touch(list, MotionEvent.ACTION_UP, down, x1, y)
        idle(1000)
        // The first page was dropped over the third, so the order becomes page2, page3, page1.
        assertEquals(listOf("page2.png", "page3.png", "page1.png"), activity.adapter.images.map { File((it as Image).url).name })

        activity.findViewById<View>(R.id.btnDone)!!.performClick()
        idle()
        // single() fails unless exactly one quality sheet is showing.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<QualityBottomDialog>().single()
        sheet.requireView().findViewById<View>(R.id.rlRegular)!!.performClick()
        sheet.requireView().findViewById<View>(R.id.btnCreate)!!.performClick()
        val result = StartTestWait.started(activity, ResultScanActivity::class.java, 30)
        // The widths 200, 300, 100 match the new order page2, page3, page1, so the PDF follows the
        // dragged order.
        assertEquals(listOf(200, 300, 100), imageWidths(result.getStringExtra("bundle_pdf_scan")!!))
    }

    @Test
    fun aTouchOutsideTheHandleDragsNothing() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = start(pages()).get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvData)!!
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        val last = list.findViewHolderForAdapterPosition(2)!!.itemView
        val handle = first.findViewById<View>(R.id.ivPressDrag)

        val down = SystemClock.uptimeMillis()
        // y is 4 px below the handle's bottom, so the press lands on the row but not on the
        // handle.
        val (x0, y) = first.left + first.width / 2f to first.top + handle.bottom + 4f
        touch(list, MotionEvent.ACTION_DOWN, down, x0, y)
        for (step in 1..10) touch(list, MotionEvent.ACTION_MOVE, down, x0 + (last.left + last.width / 2f - x0) * step / 10, y)
        // Checked before ACTION_UP, while a started drag would still be running.
        assertFalse(activity.dragDropManager.isDragging)
        touch(list, MotionEvent.ACTION_UP, down, last.left + 1f, y)
        idle(1000)
        // The order is unchanged because no drag began.
        assertEquals(listOf("page1.png", "page2.png", "page3.png"), activity.adapter.images.map { File((it as Image).url).name })
    }

    @Test
    fun backLeavesSelectionFirstThenAsksAndDiscardDropsTheScanWhileCancelKeepsIt() {
        val dir = pages()
        val controller = start(dir)
        val activity = controller.get()
        // Clicks back, idles 1200 ms, and returns the discard dialog if exactly one is showing;
        // with none (or more than one), singleOrNull gives null.
        fun back(): DiscardDialogFragment? {
            activity.findViewById<View>(R.id.btn_back)!!.performClick()
            idle(1200)
            return activity.supportFragmentManager.fragments.filterIsInstance<DiscardDialogFragment>().singleOrNull()
        }

        // In selection mode back only leaves it.
        StartTestWait.row(activity.findViewById(R.id.rcvData)!!, 0).findViewById<View>(R.id.image)!!.performLongClick()
        idle()
        assertTrue(activity.adapter.selectionMode)
        // The first back only leaves selection mode, so no dialog appears.
        assertEquals(null, back())
        assertFalse(activity.adapter.selectionMode)

        // Cancel: the sheet closes, the scan stays with its pages.
        back()!!.requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        idle(1200)
        assertTrue(activity.supportFragmentManager.fragments.none { it is DiscardDialogFragment })
        assertFalse(activity.isFinishing)

        // Discard: the screen closes and its pages' folder goes with it.
        back()!!.requireView().findViewById<View>(R.id.btnDiscard)!!.performClick()
        idle()
        assertTrue(activity.isFinishing)
        // The picked folder's removal is asserted only after the activity has been taken through
        // pause, stop and destroy.
        controller.pause().stop().destroy()
        assertFalse(dir.exists())
    }
}
