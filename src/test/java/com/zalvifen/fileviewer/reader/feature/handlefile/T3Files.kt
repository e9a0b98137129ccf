package com.zalvifen.fileviewer.reader.feature.handlefile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.documents.DocScanner
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Test helpers (t3): made documents, the intent the app's OpenDocumentTask builds, waiting. */
object T3Files {
    /** External storage as the app sees it on a device (TESTS2 addendum 2): call before starting an activity. */
    fun storage() {
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    /** Idles the main looper (and lets IO threads run) until cond holds, or fails after timeoutMs. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun docx(file: File, vararg paragraphs: String): File {
        ZipOutputStream(FileOutputStream(file)).use { zip ->
            zip.putNextEntry(ZipEntry("[Content_Types].xml"))
            zip.write("<?xml version=\"1.0\"?><Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\"/>".toByteArray())
            zip.putNextEntry(ZipEntry("word/document.xml"))
            val body = paragraphs.joinToString("") { "<w:p><w:r><w:t>$it</w:t></w:r></w:p>" }
            zip.write("<w:document><w:body>$body</w:body></w:document>".toByteArray())
        }
        return file
    }

    /** A PDF whose pages read "Page 1", "Page 2", ...; with [password], it opens only with that password. */
    fun pdf(file: File, pages: Int, password: String? = null): File {
        val document = Document()
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        if (password != null)
            writer.setEncryption(password.toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        for (i in 1..pages) {
            if (i > 1) document.newPage()
            document.add(Paragraph("Page $i"))
        }
        document.close()
        return file
    }

    /** The viewer/editor intent as OpenDocumentTask makes it for a local file. */
    fun docIntent(cls: Class<*>, file: File, edit: Boolean = false, template: Boolean = false): Intent =
        Intent(Intent.ACTION_VIEW, Uri.fromFile(file), RuntimeEnvironment.getApplication(), cls)
            .putExtra("START_PAGE", 0)
            .putExtra("IS_EDIT", edit)
            .putExtra("IS_TEMPLATE", template)
            .putExtra("intent_doc_file", DocScanner.toDocFile(file))

    fun <T : View> find(root: View, type: Class<T>): List<T> {
        val out = ArrayList<T>()
        if (type.isInstance(root)) out.add(type.cast(root)!!)
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(find(root.getChildAt(i), type))
        return out
    }
}
