/*
 * Writes a signed copy of the open PDF into the public Documents folder by stamping each field as
 * a PNG image onto its page. The source is read again through the content resolver. Each field's
 * rectangle, which is in page coordinates with its origin at the top, is converted to PDF's
 * bottom-up coordinates. Output first goes to a ".part" file that is renamed only after the
 * stamper and reader close, and the new file is then registered with `DocScanner`. The result is
 * always reported on the main thread through the activity's `showToast`.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import app.documents.DocScanner
import app.documents.DocTypes
import app.pageview2.FieldType
import app.pageview2.SignatureField
import com.documentreader.documentviewer.office.R
import com.lowagie.text.Element
import com.lowagie.text.ExceptionConverter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.lowagie.text.Image
import com.lowagie.text.pdf.PdfName
import com.lowagie.text.pdf.PdfContentByte
import com.lowagie.text.pdf.PdfDictionary
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.PdfStamper

class SavePdfSignatureTask(private val activity: PdfSignViewActivity, private val fileName: String) {

    suspend fun save(){
        // With no document open, nothing is written and no toast is shown.
        val pdfDocument = activity.pdfDocument ?: return

        var success = false
        var errorMessage = ""
        val dest =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/SignaturePdf_Ex")
        if (!dest.exists()) dest.mkdirs()
        val outputFile = File(dest.absolutePath, fileName + "_signature.pdf")
        val docFile = DocScanner.toDocFile(outputFile)
        // An earlier output with the same name is replaced.
        // The copy is written beside it first, so that a failed save leaves the earlier one.
        val partFile = File(dest.absolutePath, fileName + "_signature.pdf.part")
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            // Each save reads the document afresh: the PdfDocument's own stream is used up by the first read.
            inputStream = activity.contentResolver.openInputStream(pdfDocument.uri)
            outputStream = FileOutputStream(partFile)
            val fileReader = PdfReader(inputStream)
            val pageCount = pdfDocument.pageCount
            var stamper: PdfStamper? = null
            for (i in 0 until pageCount) {
                // Only the page dictionary is needed, to read its media box; the cached page is
                // released right after.
                val page: PdfDictionary = fileReader.getPageN(i + 1)
                fileReader.releasePage(i + 1)
                val mediaBox = PdfReader.getNormalizedRectangle(page.getAsArray(PdfName.MEDIABOX))
                for (j in 0 until pdfDocument.getPage(i).annotations.size) {
                    // Every annotation is cast to `SignatureField`; a different kind throws here
                    // and ends in the error toast.
                    val field = pdfDocument.getPage(i).annotations[j] as SignatureField
                    val rect = field.rect
                    var src: Bitmap? = null
                    if (field.type == FieldType.PDSElementTypeSignature) {
                        val annot = field.annotation
                        val sv = annot.signatureView
                        // The bitmap takes the size of the annotation's current on-screen view,
                        // while a fresh view built from the field and the host's view matrix draws
                        // into it.
                        val signatureView = SignatureViewFactory.createSignatureView(activity, field, annot.host.toViewCoordinatesMatrix)
                        src =
                            Bitmap.createBitmap(sv.width, sv.height, Bitmap.Config.ARGB_8888)
                        signatureView.draw(Canvas(src))
                    }
                    val bos = ByteArrayOutputStream()
                    src?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    val imageBytes = bos.toByteArray()
                    src?.recycle()
                    val image: Image = Image.getInstance(imageBytes)
                    // The stamper is created on the first field so that it starts writing into the
                    // ".part" stream only once there is something to stamp.
                    if (stamper == null) stamper = PdfStamper(fileReader, outputStream)
                    val over: PdfContentByte = stamper.getOverContent(i + 1)
                    image.setAlignment(Element.ALIGN_UNDEFINED)
                    image.scalePercent(100f)
                    // Scaling uses the smaller of the width and height ratios so that the image
                    // fits inside the field; for example, a 200×100 field and a 400×100 image give
                    // c = 50 and r = 100, so per = 50, and the image becomes 200×25.
                    val c = rect.width() * 100f / image.scaledWidth
                    val r = rect.height() * 100f / image.scaledHeight
                    val per = if (c < r) c else r
                    image.scalePercent(per)
                    image.setRotation(0f)
                    // This offsets x by half the difference between the image width and the field
                    // width; in the example above the widths are equal, so posx is `rect.left`.
                    val posx = rect.left - ((image.scaledWidth) - (rect.width())) / 2 //center
                    // PDF coordinates start at the bottom of the page
                    val posy = mediaBox.top - mediaBox.bottom - (rect.top + rect.height())
                    image.setAbsolutePosition(posx, posy)
                    over.addImage(image)
                }
            }
            // Without any field the output would stay empty (0 bytes) yet be reported saved: write the unchanged copy.
            if (stamper == null) stamper = PdfStamper(fileReader, outputStream)
            // Closing the stamper is what writes the PDF out to the ".part" stream.
            stamper?.close()
            try {
                fileReader.close()
            } catch (e: IOException) {
                throw ExceptionConverter(e)
            }
            outputStream?.close()
            // The rename happens only after every stream is closed. If it fails, the catch deletes
            // the ".part" file.
            if (!partFile.renameTo(outputFile)) throw IOException("Can not write " + outputFile)
            DocScanner.files.add(docFile)
            DocTypes.PDF.files.add(docFile)
            DocScanner.removeFile(docFile)
            success = true
        } catch (e: Exception) {
            success = false
            e.printStackTrace()
            // This message becomes the second part of the error toast, after the save-error
            // string.
            errorMessage = e.message.toString()
            partFile.delete()
        } finally {
            // These closes repeat the ones in the success path; `runCatching` keeps a second
            // close, or a failing one, from throwing out of `finally`.
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
        }

        // Toasts must be shown on the main thread, and this method runs on the IO dispatcher.
        withContext(Dispatchers.Main) {
            if (success) {
                activity.showToast(successMessage =  docFile.fileName,errorMessage =  activity.getString(R.string.sodk_editor_save_success), false)
            } else {
                activity.showToast(successMessage =  errorMessage,errorMessage =   activity.getString(R.string.sodk_editor_save_error), true)
            }
        }
    }
}
