/*
 * Writes the split result for owner into a folder under StorageDirs.getPdfDir(). The ordinal of
 * owner.splitOptions.mode picks one of four ways: one file per page range, files with a fixed page
 * count, one copy with ranges removed, or one file per page. Each way loads the source with
 * owner.password and stores its outcome in a BooleanRef. That flag and callback then go to
 * DeleteFileCoroutine on Dispatchers.Main, and label 1 makes the resume after it return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.loader

import storage.StorageDirs
import com.zalvifen.fileviewer.reader.App
import com.documentreader.documentviewer.office.R
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.multipdf.Splitter
import com.tom_roush.pdfbox.pdmodel.PDDocument
import kotlin.collections.throwIndexOverflow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplitRunner(
    val owner: ContentSource,
    val callback: Function1<Any?, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means start, 1 means resumed after DeleteFileCoroutine; any other value throws.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SplitRunner(owner, callback, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value as CoroutineScope, completion as Continuation<*>) as SplitRunner).invokeSuspend(Result.success(Unit))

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
        val rootFolder = StorageDirs.getPdfDir()
        val name = App.instance.getString(R.string.split)
        // With the split string S and a source named report.pdf, the folder is S_report.
        val fileName = "${name}_${owner.sourceFile.nameWithoutExtension}"

        owner.outputFolder = rootFolder.resolve(fileName)

        // mkdir creates only the last folder level.
        if (!owner.outputFolder.exists()) owner.outputFolder.mkdir()

        // The flag is shared with DeleteFileCoroutine, which receives the outcome through it.
        val success = Ref.BooleanRef()
        val password = owner.password

        when (owner.splitOptions.mode.ordinal) {
            0 -> {
                // Invalid ranges set the flag to false and write nothing.
                if (owner.hasValidRanges(owner.splitOptions.ranges)) {
                    val doc = PDDocument.load(owner.sourceFile, password)
                    var index = 0
                    var allSaved = true
                    for (range in owner.splitOptions.ranges) {
                        // index is counted only for this overflow check.
                        if (index < 0) throwIndexOverflow()
                        // For example, range 2-4 of report.pdf is written to report_2-4.pdf.
                        val outFile =
                            File(
                                owner.outputFolder,
                                "${owner.sourceFile.nameWithoutExtension}_${range.start}-${range.end}" +
                                    ".${owner.sourceFile.extension}"
                            )
                        try {
                            val splitter = Splitter()
                            val startPage = range.start
                            // Pages are 1-based; range 2-4 gives start 2, end 4 and pagesPerPart
                            // 3, so the splitter yields one part covering pages 2 to 4.
                            if (startPage <= 0) {
                                throw IllegalArgumentException("Start page is smaller than one")
                            }
                            splitter.setStartPage(startPage)
                            val endPage = range.end
                            if (endPage <= 0) {
                                throw IllegalArgumentException("End page is smaller than one")
                            }
                            splitter.setEndPage(endPage)
                            val pagesPerPart = endPage - startPage + 1
                            if (pagesPerPart <= 0) {
                                throw IllegalArgumentException("Number of pages is smaller than one")
                            }
                            splitter.setSplitAtPage(pagesPerPart)
                            // Each part of this range is saved to the same outFile.
                            for (part in splitter.split(doc) as List<PDDocument>) {
                                part.save(outFile)
                                part.close()
                            }
                        } catch (_: Exception) {
                            // A failed range clears allSaved, but the loop goes on with the next
                            // range.
                            allSaved = false
                        }
                        index++
                    }
                    doc.close()
                    success.element = allSaved
                } else {
                    success.element = false
                }
            }

            1 -> {
                // pagesPerFile is a string; an empty one fails this mode, and a non-numeric one
                // or 0 fails it too.
                if ((owner.splitOptions.pagesPerFile.toIntOrNull() ?: 0) > 0) {
                    val doc = PDDocument.load(owner.sourceFile, password)
                    val splitter = Splitter()
                    val merger = PDFMergerUtility()

                    // With no settings, the splitter yields one document per page.
                    val parts = splitter.split(doc)

                    var groupIndex = 0
                    // For example, 7 pages with pagesPerFile 3 gives groups of 3, 3 and 1, written
                    // as report_0, report_1 and report_2.
                    for (group in parts.chunked(owner.splitOptions.pagesPerFile.toInt())) {
                        if (groupIndex < 0) throwIndexOverflow()
                        val groupList = group as List<*>

                        val outFile =
                            File(
                                owner.outputFolder,
                                owner.sourceFile.nameWithoutExtension + "_" + groupIndex + "." +
                                    owner.sourceFile.extension
                            )
                        val firstDoc = groupList[0] as PDDocument
                        var innerIndex = 0
                        for (item in groupList) {
                            if (innerIndex < 0) throwIndexOverflow()
                            val currentDoc = item as PDDocument
                            // Pages of the rest of the group are appended onto the group's first
                            // document, which alone is saved.
                            if (innerIndex > 0) merger.appendDocument(firstDoc, currentDoc)
                            innerIndex++
                        }

                        firstDoc.save(outFile)
                        firstDoc.close()
                        // The appended documents are closed after the save, not before it.
                        for (item in groupList.drop(1)) (item as PDDocument).close()
                        groupIndex++
                    }
                    doc.close()

                    success.element = true
                } else {
                    success.element = false
                }
            }

            2 -> {
                if (owner.hasValidRanges(owner.splitOptions.removeRanges)) {
                    val doc = PDDocument.load(owner.sourceFile, password)
                    val pageIndexesToRemove = ArrayList<Int>()
                    for (range in owner.splitOptions.removeRanges) {
                        // Converts 1-based ranges to 0-based indexes; for example, range 2-3 adds
                        // 1 and 2.
                        for (i in (range.start - 1)..(range.end - 1)) {
                            pageIndexesToRemove += i
                        }
                    }

                    // Removing the highest index first keeps earlier removals from shifting the
                    // indexes still to come; for example, 2 is removed, then 1.
                    for (i in pageIndexesToRemove.sorted().reversed() as List<Number>) {
                        try {
                            // An IndexOutOfBoundsException from removePage is ignored and the loop
                            // goes on.
                            doc.removePage(i.toInt())
                        } catch (_: IndexOutOfBoundsException) {
                        }
                    }

                    // The reduced copy is saved as <name>__remove.<ext> beside the other outputs.
                    val outFile = File(
                        owner.outputFolder,
                        "${owner.sourceFile.nameWithoutExtension}__remove.${owner.sourceFile.extension}"
                    )
                    doc.save(outFile)
                    doc.close()
                    success.element = true
                } else {
                    success.element = false
                }
            }

            3 -> {
                val doc = PDDocument.load(owner.sourceFile, password)
                val splitter = Splitter()
                val parts = splitter.split(doc)
                var partIndex = 0
                for (part in parts) {
                    if (partIndex < 0) throwIndexOverflow()
                    val partDoc = part as PDDocument
                    // The 0-based page number leads the name; for example, the third page becomes
                    // 2_report.pdf.
                    val outFile = File(
                        owner.outputFolder,
                        partIndex.toString() + "_" + owner.sourceFile.nameWithoutExtension + "." +
                            owner.sourceFile.extension
                    )
                    partDoc.save(outFile)
                    partDoc.close()
                    partIndex++
                }
                doc.close()
                success.element = true
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // label is set first so that the resume after DeleteFileCoroutine returns Unit.
        label = 1
        if ((suspend { withContext(
                Dispatchers.Main,
                DeleteFileCoroutine(owner, success, callback, null) as suspend CoroutineScope.() -> Any?
            ) }).startCoroutineUninterceptedOrReturn(this@SplitRunner) === suspended
        ) {
            return suspended
        }

        return Unit
    }
}
