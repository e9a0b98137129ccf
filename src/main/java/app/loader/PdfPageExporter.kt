/*
 * Renders every page of owner.sourceFile to a PNG in owner.tempFolder, one page at a time. Each
 * page is drawn by owner.renderPage, compressed, posted to owner.pageLiveData and followed by a
 * 200 ms delay. After the delay, its path joins owner.imagePaths and its bitmap is recycled.
 * During the delay the loop's locals live in the fields, and label chooses where invokeSuspend
 * resumes. When the loop ends or throws, the renderer and descriptor are closed and ExportFinished
 * runs on Dispatchers.Main.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.loader

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PdfPageExporter(
    val owner: ContentSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Saved state across suspension points
    var descriptor: ParcelFileDescriptor? = null
    var renderer: PdfRenderer? = null
    var bitmap: Bitmap? = null
    var path: String? = null
    var lastPage: Int = 0
    var pageIndex: Int = 0
    /**
     * 0 means not started, 1 means resumed after a page's delay, 2 means resumed after
     * ExportFinished; any other value throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PdfPageExporter(owner, completion as Continuation<Any?>) as Continuation<Unit>

    /**
     * Builds a fresh instance and starts it with Unit; the scope argument is only cast, never
     * stored.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as PdfPageExporter).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> result.throwOnFailure()
            1 -> {}
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            val fileDescriptor: ParcelFileDescriptor
            val pdfRenderer: PdfRenderer
            val lastIndex: Int
            var index: Int
            var hasNextPage: Boolean
            if (label == 0) {
                fileDescriptor = ParcelFileDescriptor.open(owner.sourceFile, ParcelFileDescriptor.MODE_READ_ONLY)
                descriptor = fileDescriptor
                pdfRenderer = PdfRenderer(fileDescriptor)
                renderer = pdfRenderer
                // A 3-page file gives lastIndex 2 and pages 0..2. An empty file gives -1, so
                // hasNextPage is false and the loop is skipped.
                lastIndex = pdfRenderer.pageCount - 1
                index = 0
                hasNextPage = lastIndex >= 0
            } else {
                // Resumed after the delay that follows each exported page
                index = pageIndex
                lastIndex = lastPage
                val savedPath = path!!
                val savedBitmap = bitmap!!
                pdfRenderer = renderer!!
                fileDescriptor = descriptor!!
                // A failed delay is thrown here into the catch below, which closes the renderer
                // and descriptor.
                result.throwOnFailure()
                // Finishes the page the suspension interrupted, the same work done after a delay
                // that did not suspend.
                owner.imagePaths.add(savedPath)
                savedBitmap.recycle()
                // For example, with lastIndex 2 and a restored index of 2, export is complete;
                // with index 1 it moves on to page 2.
                hasNextPage = index != lastIndex
                if (hasNextPage) {
                    index++
                }
            }

            while (hasNextPage) {
                val page = pdfRenderer.openPage(index)
                val width = page.width
                val height = page.height
                val frameBuffer = owner.renderPage(page, width, height)

                // The name is the current time in milliseconds; any existing file with that name
                // is deleted first.
                val imageName = "${System.currentTimeMillis()}.png"
                val imageFile = File(owner.tempFolder!!, imageName)
                if (imageFile.exists()) imageFile.delete()

                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(imageFile)
                    frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out)
                } catch (e: Exception) {
                    // A compress failure is only logged; the page is still posted with this path.
                    e.printStackTrace()
                } finally {
                    out?.close()
                }
                val filePath = imageFile.path
                Log.d("XXXXXXXXXXXXXXXXXXXXXXXXX", "Path: $filePath")
                // postValue can be called from this background thread.
                owner.pageLiveData.postValue(SplitPageItem(index, filePath))

                // Saves every local the resumed branch restores before suspending.
                descriptor = fileDescriptor
                renderer = pdfRenderer
                bitmap = frameBuffer
                path = filePath
                lastPage = lastIndex
                pageIndex = index
                label = 1
                // Resumes in s() with label 1 once the delay completes
                if ((suspend { delay(200L) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                // Reached only when the delay returned without suspending.
                owner.imagePaths.add(filePath)
                frameBuffer.recycle()
                if (index == lastIndex) {
                    break
                }
                index++
            }
            pdfRenderer.close()
            fileDescriptor.close()
        } catch (e: Exception) {
            // runCatching keeps a failing close from skipping the finish step below.
            e.printStackTrace()
            runCatching { renderer?.close() }
            runCatching { descriptor?.close() }
        }

        // ExportFinished runs after both success and failure.
        val exportFinished = ExportFinished(owner, null)
        descriptor = null
        renderer = null
        bitmap = null
        path = null
        // label 2 makes the resume after ExportFinished return Unit.
        label = 2
        if ((suspend { withContext(Dispatchers.Main, exportFinished as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return Unit
    }
}
