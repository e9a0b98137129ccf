/*
 * Turns the images whose files still exist into one PDF in external storage, choosing the ScanPdf
 * or PdfFiles folder by options.type. With no usable image, it posts onResult(null) to the main
 * looper and stops. Otherwise it runs ConvertImagesToPdf on Dispatchers.IO with pageIndex, the
 * output file, the paths and a wrapped onResult. label 1 makes the resume after the converter
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.pdf

import android.os.Environment
import app.documents.ConvertImagesToPdf
import app.util.DateFormatter
import com.zalvifen.fileviewer.reader.data.model.Image
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImagePdfJob(
    val images: ArrayList<Image>,
    val onResult: Function1<Any?, Any?>,
    val options: ImageScanViewModel,
    val pageIndex: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means start, 1 means resumed after the converter; any other value throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ImagePdfJob(images, onResult, options, pageIndex, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as ImagePdfJob).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            return Unit
        }
        result.throwOnFailure()
        // Images whose url is not an existing file are dropped without notice.
        val validImages =
            images.filter { java.io.File(it.url).exists() }
        val imagePaths = ArrayList(validImages.map { it.url })

        if (imagePaths.isEmpty()) {
            // The callback works the screen (toast, loading dialog), so it runs on the main thread,
            // as the converter's callback does; called here it ran on the IO thread and crashed.
            android.os.Handler(android.os.Looper.getMainLooper()).post { onResult.invoke(null) }
            return Unit
        }

        // Mode 0 saves a scanned document, any other mode an image conversion
        val outputFile: java.io.File = if (options.type != 0) {
            val pdfFolder = java.io.File(
                Environment.getExternalStorageDirectory(), "DataConverted/PdfFiles"
            )
            // If the folder is still missing, mkdirs is tried once more. If the path exists but is
            // a writable non-directory, it is deleted and recreated as a folder.
            if (!pdfFolder.exists()) pdfFolder.mkdirs()
            if (!pdfFolder.exists()) {
                pdfFolder.mkdirs()
            } else if (!pdfFolder.isDirectory && pdfFolder.canWrite()) {
                pdfFolder.delete()
                pdfFolder.mkdirs()
            }
            val timestamp = DateFormatter.format(System.currentTimeMillis())
            // The name holds the formatted current time, so each run gets a name from the moment
            // it starts.
            java.io.File(pdfFolder, "Image_to_Pdf $timestamp.pdf")
        } else {
            val scanFolder = java.io.File(
                Environment.getExternalStorageDirectory(), "DataConverted/ScanPdf"
            )
            // Applies the same folder checks as the PdfFiles branch, for the ScanPdf folder.
            if (!scanFolder.exists()) scanFolder.mkdirs()
            if (!scanFolder.exists()) {
                scanFolder.mkdirs()
            } else if (!scanFolder.isDirectory && scanFolder.canWrite()) {
                scanFolder.delete()
                scanFolder.mkdirs()
            }
            val timestamp = DateFormatter.format(System.currentTimeMillis())
            java.io.File(scanFolder, "PDF_Scan $timestamp.pdf")
        }

        // The converter reports the produced file, or null, through this wrapper around onResult.
        val callback = ResultCallbackWrapper(0, onResult) as (java.io.File?) -> Unit
        label = 1
        val convert: suspend () -> Any? = {
            withContext(Dispatchers.IO, ConvertImagesToPdf(pageIndex, outputFile, imagePaths, null, callback))
        }
        // label was set to 1 beforehand, so a resume after the conversion suspends lands in the
        // first branch and returns Unit.
        if (convert.startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return Unit
    }
}
