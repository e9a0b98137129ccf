/*
 * Prepares a split of owner.docFile. It resets a tempSplit folder in the app cache, reads the page
 * count with owner.password, fills owner.pageItems with one placeholder per page and reports
 * through callback. Only after callback(true) does it start PdfPageExporter on Dispatchers.IO to
 * produce the page images, with label 1 marking that wait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.loader

import android.content.Context
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplitPreparer(
    val owner: ContentSource,
    val context: Context,
    val callback: Function1<Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means start, 1 means resumed after the exporter finishes; any other value throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SplitPreparer(owner, context, callback, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as SplitPreparer).invokeSuspend(Result.success(Unit))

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
        val docFileRef = owner.docFile

        val docFilePath = docFileRef.file

        try {
            // Deleting the folder recursively before mkdir removes images left from an earlier
            // run.
            owner.tempFolder = File(context.cacheDir, "tempSplit")
            owner.sourceFile = File(docFilePath)

            val tempDir = owner.tempFolder
            if (tempDir != null) {
                tempDir.deleteRecursively()
            }

            owner.tempFolder?.mkdir()
            // use closes the document once the count is read; a wrong password or unreadable file
            // throws and leads to callback(false).
            val pageCount = PDDocument.load(owner.sourceFile, owner.password).use { it.numberOfPages }

            owner.pageCount = pageCount

            // For example, a 5-page file yields 5 empty SplitPageItem entries, so the list size
            // equals the page count before any page is exported.
            val placeholders = ArrayList<SplitPageItem>(pageCount)
            for (i in 0 until pageCount) {
                placeholders += SplitPageItem()
            }
            owner.pageItems = placeholders

            // callback receives true only after the page count is read; on any exception it is
            // called with false and no export starts.
            callback.invoke(true)
        } catch (e: Exception) {
            callback.invoke(false)
            return Unit
        }

        label = 1
        // label is set first so that the resume after the exporter returns Unit.
        if ((suspend { withContext(Dispatchers.IO, PdfPageExporter(owner, null) as suspend CoroutineScope.() -> Any?) }).startCoroutineUninterceptedOrReturn(this@SplitPreparer) === suspended) {
            return suspended
        }

        return Unit
    }
}
