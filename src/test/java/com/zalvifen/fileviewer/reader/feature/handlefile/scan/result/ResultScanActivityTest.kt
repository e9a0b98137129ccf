/*
 * Writes a one-paragraph PDF with OpenPDF under DataConverted/ScanPdf, as the scan screen would,
 * and starts ResultScanActivity with the same extras the scan screen passes. It then checks that
 * the name label shows the file name and the path label the absolute path.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.scan.result

import android.content.Intent
import android.os.Environment
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.documentreader.documentviewer.office.R
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowEnvironment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileOutputStream

/** The result screen after a scan shows the saved PDF's name and path. */
@RunWith(RobolectricTestRunner::class)
class ResultScanActivityTest {
    @Before
    fun storage() {
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    @Test
    fun showsTheSavedPdfsNameAndPath() {
        // The name follows the "PDF_Scan " pattern of scanner output; mkdirs creates the folder
        // under the registered external storage.
        val pdf = File(Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf/PDF_Scan 2026-12-17 09.30.00.pdf")
        pdf.parentFile!!.mkdirs()
        val doc = Document()
        PdfWriter.getInstance(doc, FileOutputStream(pdf))
        doc.open(); doc.add(Paragraph("Scanned")); doc.close()

        val intent = Intent(RuntimeEnvironment.getApplication(), ResultScanActivity::class.java)
            .putExtra("bundle_type", 0).putExtra("bundle_pdf_scan", pdf.path)
        val activity = Robolectric.buildActivity(ResultScanActivity::class.java, intent).setup().get()

        assertEquals(pdf.name, activity.findViewById<TextView>(R.id.tvName)!!.text.toString())
        // The path label holds the absolute path, while the name label holds only the file name.
        assertEquals(pdf.absolutePath, activity.findViewById<TextView>(R.id.tvPathOutput)!!.text.toString())
    }
}
