/*
 * Runs PdfSignViewActivity on a two-page contract.pdf kept in a temporary folder, with no custom
 * PdfRenderer shadow installed. One test checks that the page-number overlay hides itself after a
 * fixed delay. The other writes a saved signature file, checks that the popup lists it, then
 * presses the toolbar's end button and reads the signed copy under Documents/SignaturePdf_Ex with
 * OpenPDF.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.documentreader.documentviewer.office.R
import com.google.gson.Gson
import com.lowagie.text.pdf.PdfReader
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Before
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PdfSignViewActivityTest {
    @Before
    fun storage() = T3Files.storage()

    @get:Rule
    val tmp = TemporaryFolder()

    /** A saved signature as SignatureActivity writes it: one stroke on a 200 x 100 pad. */
    private fun savedSignature(): File {
        // Called before getFolder, ahead of writing the file into that folder.
        SignatureUtils.prepare()
        val data = SignatureData().apply {
            // A stroke is a flat list of x, y pairs; these are three points, (10,50), (100,20) and
            // (190,80), all inside the 200 x 100 pad.
            strokes.add(floatArrayOf(10f, 50f, 100f, 20f, 190f, 80f))
            // Opaque black in ARGB.
            color = 0xFF000000.toInt()
            strokeWidth = 6f
            width = 200
            height = 100
        }
        // Serialized with Gson as a JSON file in the signatures folder, so the screen finds it as
        // a saved signature.
        return File(SignatureUtils.getFolder(), "Signature_1.json").apply { writeText(Gson().toJson(data)) }
    }

    /**
     * On the JVM, android.graphics.pdf.PdfRenderer (Robolectric's) reports 0 pages, so no page is shown and a signature
     * cannot be placed on one; what runs is the list of saved signatures and the save of the signed copy.
     */
    /** The signing screen on a 2-page contract.pdf. */
    private fun openContract(): PdfSignViewActivity {
        val pdf = T3Files.pdf(File(tmp.root, "contract.pdf"), 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), PdfSignViewActivity::class.java)
            .setData(Uri.fromFile(pdf)).putExtra("name", "contract")
        return Robolectric.buildActivity(PdfSignViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePageNumberStaysInViewForASecond() {
        val activity = openContract()
        // Waits until the overlay's text starts with "1/", meaning the first page is shown.
        T3Files.waitUntil("the page number") { activity.findViewById<TextView>(R.id.pageNumberTxt).text.startsWith("1/") }
        val overlay = activity.findViewById<View>(R.id.pageNumberOverlay)

        // Visible after 500 ms and invisible after 1100 ms, so the overlay hides at some point
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(View.VISIBLE, overlay.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.INVISIBLE, overlay.visibility)
    }

    @Test
    fun listsTheSavedSignaturesAndSavesTheSignedCopyOfThePdf() {
        savedSignature()
        val activity = openContract()

        // With one signature saved, the screen opens its popup list of signatures by itself.
        T3Files.waitUntil("the signature list") { activity.popupMenu?.isShowing == true }
        val list = activity.popupMenu!!.contentView.findViewById<RecyclerView>(R.id.recSign)
        // One saved file, one row in the list.
        assertEquals(1, list.adapter!!.itemCount)

        activity.toolbarHelper.binding.endButton.performClick()

        T3Files.waitUntil("the save's toast") { ShadowToast.getTextOfLatestToast()?.contains("contract_signature.pdf") == true }
        // The signed copy is named after the "name" extra plus "_signature.pdf", so "contract"
        // gives contract_signature.pdf.
        val out = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SignaturePdf_Ex/contract_signature.pdf")
        // Both pages of the source survive in the signed copy.
        assertEquals(2, PdfReader(out.absolutePath).numberOfPages)
    }
}
