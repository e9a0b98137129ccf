/*
 * Places saved signatures on the pages of a two-page PDF, with a PdfRenderer shadow installed so
 * pages have real counts and sizes. The signing screen is opened as the viewer's signature button
 * opens it. Tests pick a signature from the popup, move it with touches and drags dispatched
 * through the window root, save, and read the output with OpenPDF. The images helper parses the
 * page content stream to find where each image was stamped. Every activity controller is recorded
 * in opened and torn down after each test.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.pageview2.PdfPageView
import app.pageview2.SignatureField
import com.documentreader.documentviewer.office.R
import com.google.gson.Gson
import com.lowagie.text.pdf.PdfDictionary
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfReader
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Placing a saved signature on a page of the PDF being signed; pages come from PdfPagesShadow. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfPagesShadow::class, PdfPagesShadow.Page::class])
class PlaceSignatureTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Every controller built here is recorded so close() can pause, stop and destroy it after the
     * test.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /**
     * runCatching keeps one controller's exception from skipping the teardown of the rest.
     */
    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The signing screen as the viewer's signature button opens it on a 2-page A4 contract.pdf, one signature saved. */
    private fun signingScreen(signatureWidth: Int = 200): PdfSignViewActivity {
        SignatureUtils.prepare()
        val data = SignatureData().apply {
            // signatureWidth sets the pad width stored with the signature; the stroke itself stays
            // the same.
            strokes.add(floatArrayOf(10f, 50f, 100f, 20f, 190f, 80f)); color = 0xFF000000.toInt(); strokeWidth = 6f; width = signatureWidth; height = 100
        }
        File(SignatureUtils.getFolder(), "Signature_1.json").writeText(Gson().toJson(data))
        val pdf = T3Files.pdf(File(tmp.root, "contract.pdf"), 2)
        val viewer = Robolectric.buildActivity(ViewDocumentActivity::class.java, T3Files.docIntent(ViewDocumentActivity::class.java, pdf)).setup()
        opened.add(viewer)
        // Waits for pages to be measured before the signature button is pressed.
        T3Files.waitUntil("the document's pages") { viewer.get().pageCount > 0 }
        idle(1600)
        viewer.get().findViewById<View>(R.id.btn_signature).performClick()
        // nextStartedActivity is the intent the signature button fired, so the signing screen gets
        // exactly what the viewer sends.
        val sign = Robolectric.buildActivity(PdfSignViewActivity::class.java, shadowOf(viewer.get()).nextStartedActivity).setup()
        opened.add(sign)
        idle(1000)
        return sign.get()
    }

    /** Picks the first saved signature in the popup list. */
    private fun pick(activity: PdfSignViewActivity) {
        val list = activity.popupMenu!!.contentView.findViewById<RecyclerView>(R.id.recSign)
        // If the popup's list has not been laid out yet it has no children, so it is measured
        // unspecified and laid out at 500 x 500 to create row 0.
        if (list.childCount == 0) { list.measure(0, 0); list.layout(0, 0, 500, 500) }
        list.getChildAt(0).performClick()
        idle()
    }

    /**
     * single() fails unless exactly one page view shows the page with that index.
     */
    private fun pageView(activity: PdfSignViewActivity, index: Int) =
        T3Files.find(activity.window.decorView, PdfPageView::class.java).single { it.page.index == index }

    private fun signed(): PdfReader = PdfReader(
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignaturePdf_Ex/contract_signature.pdf").absolutePath
    )

    private fun save(activity: PdfSignViewActivity) {
        activity.toolbarHelper.binding.endButton.performClick()
        T3Files.waitUntil("the save's toast") { ShadowToast.getTextOfLatestToast()?.contains("contract_signature.pdf") == true }
    }

    /** The images the page's content draws: (x, y, width, height) of each "w 0 0 h x y cm /Name Do". */
    private fun images(reader: PdfReader, page: Int): List<List<Float>> =
        Regex("""([\d.\-]+) 0 0 ([\d.\-]+) ([\d.\-]+) ([\d.\-]+) cm\s*/(\w+) Do""").findAll(String(reader.getPageContent(page), Charsets.ISO_8859_1))
            .map { m -> val (w, h, x, y) = m.destructured; listOf(x.toFloat(), y.toFloat(), w.toFloat(), h.toFloat()) }.toList()

    /**
     * Sends one single-pointer event at (x, y) in the view's own coordinates, with down time equal
     * to event time.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** A drag as the window delivers it: through ViewRootImpl, the local state being what startDragAndDrop gave it. */
    private fun drag(activity: PdfSignViewActivity, action: Int, x: Float = 0f, y: Float = 0f) {
        // The decor view's parent is the window's root, which holds the drag's local state; both
        // the field and dispatchDragEvent are reached by reflection so the event carries that
        // state and follows the window's dispatch path.
        val root = activity.window.decorView.parent
        val state = ReflectionHelpers.getField<Any>(root, "mLocalDragState")
        val event: DragEvent = DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(state).build()
        root.javaClass.getMethod("dispatchDragEvent", DragEvent::class.java).invoke(root, event)
        idle()
    }

    @Test
    fun aPickedSignatureIsPlacedOnThePageDraggedAndStampedWhereItWasDropped() {
        val activity = signingScreen()
        pick(activity)

        val page = pageView(activity, 0)
        val field = page.page.annotations.single() as SignatureField
        val annotation = field.annotation
        // A freshly picked signature starts selected.
        assertTrue(annotation.selected)
        val sig = annotation.signatureView
        // A down and up, then a long click, which starts the drag.
        touch(sig, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(sig, MotionEvent.ACTION_UP, 10f, 10f)
        assertTrue(sig.performLongClick())
        // Drop it with its top-left 5 px into the page image, 120 px down (window coordinates).
        val content = page.imageContentRect
        val at = IntArray(2).also { page.pageView.getLocationInWindow(it) }
        // The extra 10 px on each axis offsets the 10,10 point where the signature was pressed, so
        // its top-left lands 5 px right and 120 px down inside the page image.
        val dropX = at[0] + content.left + 5 + 10
        val dropY = at[1] + content.top + 120 + 10
        drag(activity, DragEvent.ACTION_DRAG_STARTED)
        drag(activity, DragEvent.ACTION_DRAG_LOCATION, dropX, dropY)
        drag(activity, DragEvent.ACTION_DROP, dropX, dropY)
        drag(activity, DragEvent.ACTION_DRAG_ENDED)

        // Points per pixel: the page height in points over the image's drawn height; for example,
        // 842 pt drawn 421 px tall gives 2, so the field's top should be 240 pt, within one
        // pixel's worth.
        val scale = page.page.size.height / content.height()
        assertEquals(120 * scale, field.rect.top, scale)
        save(activity)

        val reader = signed()
        // The first page's resources must hold exactly one XObject, and it must be an image.
        val xobjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
        val image = PdfReader.getPdfObject(xobjects.get(xobjects.keys.single())) as PdfDictionary
        assertEquals(PdfName.IMAGE, image.get(PdfName.SUBTYPE))
        // PDF y grows upward from the bottom, so the image's bottom edge is the page height minus
        // (top + height); both coordinates allow 2 px of error.
        val (x, y, _, h) = images(reader, 1).single()
        assertEquals(5 * scale, x, 2 * scale)
        assertEquals(page.page.size.height - (120 * scale + h), y, 2 * scale)
        // The second page must get no stamped image.
        assertTrue(images(reader, 2).isEmpty())
    }

    @Test
    fun eachPickLandsOnThePageOnScreen() {
        val activity = signingScreen()
        pick(activity)
        // Jumps straight to the second page with no animation, so no scroll has to settle.
        activity.binding.viewpager.setCurrentItem(1, false)
        idle()
        assertEquals("2/2", activity.findViewById<TextView>(R.id.pageNumberTxt).text.toString())
        // Reopens the picker so the second pick goes to the page now shown.
        activity.binding.btnAddSign.performClick()
        idle()
        pick(activity)

        // One annotation on each page: the second pick did not move or duplicate the first.
        assertEquals(1, activity.pdfDocument!!.getPage(0).annotations.size)
        assertEquals(1, activity.pdfDocument!!.getPage(1).annotations.size)
        save(activity)
        val reader = signed()
        assertEquals(1, images(reader, 1).size)
        assertEquals(1, images(reader, 2).size)
    }

    @Test
    fun aSignatureDroppedPastThePageStaysOnItAndATapOnThePageDeselectsIt() {
        // A narrower signature, 100 wide, leaves room for it to be clamped inside the page.
        val activity = signingScreen(signatureWidth = 100)
        pick(activity)
        val page = pageView(activity, 0)
        val field = page.page.annotations.single() as SignatureField
        val sig = field.annotation.signatureView
        touch(sig, MotionEvent.ACTION_DOWN, 10f, 10f)
        sig.performLongClick()
        // Dropped at the bottom-right corner of the page view, past the page image (centred, narrower than the view).
        val at = IntArray(2).also { page.pageView.getLocationInWindow(it) }
        // 2 px inside the bottom-right corner of the page view, which lies beyond the narrower,
        // centred page image.
        val x = at[0] + page.width - 2f
        val y = at[1] + page.height - 2f
        drag(activity, DragEvent.ACTION_DRAG_STARTED)
        drag(activity, DragEvent.ACTION_DRAG_LOCATION, x, y)
        drag(activity, DragEvent.ACTION_DROP, x, y)
        drag(activity, DragEvent.ACTION_DRAG_ENDED)

        val size = page.page.size
        // The field stays on the page: its right edge between half and the full page width, and
        // its bottom within 5 pt of the page's bottom (1 pt of slack past each edge).
        assertTrue("${field.rect} on $size", field.rect.right in size.width / 2..size.width + 1 && field.rect.bottom in size.height - 5..size.height + 1)
        assertTrue(field.annotation.selected)
        val t = SystemClock.uptimeMillis()
        // A tap at (2,2), far from the signature at the bottom-right, with down and up 50 ms
        // apart.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2f, 2f, 0))
        idle()
        assertTrue(!field.annotation.selected)
        assertNull(page.selectedAnnotation)
    }

    @Test
    fun savingAgainRewritesTheSignedCopyAndAFailedSaveKeepsIt() {
        val activity = signingScreen()
        pick(activity)
        save(activity)
        idle(1000)
        // Resets the toasts so the second save's wait matches only its own toast.
        ShadowToast.reset()
        save(activity)
        // Saving twice rewrites the copy instead of adding to it: still one image on the first
        // page.
        assertEquals(1, images(signed(), 1).size)

        // The document is gone (moved away while it was open): the save fails and the signed copy stays as it was.
        File(tmp.root, "contract.pdf").delete()
        idle(1000)
        activity.toolbarHelper.binding.endButton.performClick()
        // The failure is detected by the save-error string at the start of the toast.
        T3Files.waitUntil("the failed save's toast") { ShadowToast.getTextOfLatestToast()?.startsWith(activity.getString(R.string.sodk_editor_save_error)) == true }
        // The signed copy from the earlier save keeps both its pages and its one image.
        assertEquals(2, signed().numberOfPages)
        assertEquals(1, images(signed(), 1).size)
    }

    @Test
    fun aFileWithoutThePdfHeaderIsRefused() {
        // Plain text with a .pdf name and no %PDF header.
        val fake = File(tmp.root, "fake.pdf").apply { writeText("not a pdf") }
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PdfSignViewActivity::class.java)
            .setData(android.net.Uri.fromFile(fake)).putExtra("name", "fake")
        val activity = Robolectric.buildActivity(PdfSignViewActivity::class.java, intent).setup().also { opened.add(it) }.get()
        idle()

        // The screen finishes, builds no document, and shows the open-error toast.
        assertTrue(activity.isFinishing)
        assertNull(activity.pdfDocument)
        assertEquals(activity.getString(R.string.sodk_editor_doc_open_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withNoSavedSignatureTheDrawingPadOpensAndWhatIsDrawnThereIsPlacedOnThePage() {
        val pdf = T3Files.pdf(File(tmp.root, "contract.pdf"), 1)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PdfSignViewActivity::class.java)
            .setData(android.net.Uri.fromFile(pdf)).putExtra("name", "contract")
        val activity = Robolectric.buildActivity(PdfSignViewActivity::class.java, intent).setup().also { opened.add(it) }.get()
        idle(1000)
        // With no saved signature, opening the screen starts the drawing pad; that started intent
        // is used to build it.
        val pad = Robolectric.buildActivity(SignatureActivity::class.java, shadowOf(activity).nextStartedActivity).setup().also { opened.add(it) }.get()
        pad.findViewById<View>(R.id.radioRed).performClick()
        // One stroke of three points: down, move, up.
        touch(pad.signatureView, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(pad.signatureView, MotionEvent.ACTION_MOVE, 60f, 40f)
        touch(pad.signatureView, MotionEvent.ACTION_UP, 90f, 20f)

        // The end button saves the drawing and hands it back to the signing screen.
        pad.toolbarController.binding.endButton.performClick()
        idle()

        val field = activity.pdfDocument!!.getPage(0).annotations.single() as SignatureField
        // The signatures folder holds exactly one file, and it is the one the placed field uses:
        // the drawing was saved and then placed.
        assertEquals(SignatureUtils.getFolder().listFiles()!!.single(), field.file)
        assertTrue(field.annotation.selected)
        // The colour picked on the pad is the colour of the signature placed on the page, and so of the one stamped.
        assertEquals(ContextCompat.getColor(pad, R.color.red), field.annotation.signatureView.actualColor)
    }
}
