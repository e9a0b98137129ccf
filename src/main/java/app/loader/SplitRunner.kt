package app.loader

import app.util.FolderUtils
import com.zalvifen.fileviewer.reader.App
import com.documentreader.documentviewer.office.R
import com.facebook.internal.o0_2
import el.g_2
import g1.m_2
import java.io.File
import java.util.ArrayList
import ll.l_2
import ll.p_2
import app.coroutines2.y_2
import zk.k_2

class SplitRunner(
    val owner: ContentSource,
    val callback: l_2,
    completion: cl.f?
) : g_2(2, completion), p_2 {
    var label = 0

    override fun p(value: Any?, completion: cl.f): cl.f =
        SplitRunner(owner, callback, completion)

    override fun k(value: Any?, completion: Any?): Any? =
        (p(value as y_2, completion as cl.f) as SplitRunner).s(k_2.a)

    override fun s(result: Any?): Any? {
        val suspended = dl.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            m_2.w(result)
            return k_2.a
        }
        m_2.w(result)
        val rootFolder = FolderUtils.outputRoot()
        val name = App.instance.getString(R.string.split)
        val fileName = "${name}_${al.k_2.A(owner.sourceFile)}"

        owner.outputFolder = FolderUtils.resolve(rootFolder, fileName)

        // mkdir creates only the last level, so the output root must already exist.
        if (!owner.outputFolder.exists()) owner.outputFolder.mkdir()

        val success = ml.o_2()
        val password = owner.password

        // Mode 0 splits fixed ranges, 1 groups by pagesPerFile, 2 removes pages, 3 writes every
        // part the splitter returns.
        when (owner.splitOptions.mode.ordinal) {
            0 -> {
                if (owner.hasValidRanges(owner.splitOptions.ranges)) {
                    val doc = aj.d_2.p(owner.sourceFile, password)
                    var index = 0
                    for (range in owner.splitOptions.ranges) {
                        if (index < 0) o0_2.m0()
                        val outFile =
                            File(
                                owner.outputFolder,
                                "${al.k_2.A(owner.sourceFile)}_${range.start}-${range.end}" +
                                    ".${al.k_2.z(owner.sourceFile)}"
                            )
                        try {
                            val splitter = xi.d_2()
                            val startPage = range.start
                            // Pages are 1-based and inclusive: start 3, end 5 gives pagesPerPart
                            // 3.
                            if (startPage <= 0) {
                                throw IllegalArgumentException("Start page is smaller than one")
                            }
                            splitter.d = startPage
                            val endPage = range.end
                            if (endPage <= 0) {
                                throw IllegalArgumentException("End page is smaller than one")
                            }
                            splitter.e = endPage
                            val pagesPerPart = endPage - startPage + 1
                            if (pagesPerPart <= 0) {
                                throw IllegalArgumentException("Number of pages is smaller than one")
                            }
                            splitter.c = pagesPerPart
                            for (part in splitter.a(doc) as List<aj.d_2>) {
                                part.S(outFile)
                                part.close()
                            }
                        } catch (_: Exception) {
                        }
                        index++
                    }
                    doc.close()
                    success.a = true
                } else {
                    success.a = false
                }
            }

            1 -> {
                // pagesPerFile is a string; an empty one fails this mode, and a non-numeric one
                // makes toInt throw.
                if (owner.splitOptions.pagesPerFile.length > 0) {
                    val doc = aj.d_2.p(owner.sourceFile, password)
                    val splitter = xi.d_2()
                    val merger = xi.c_2()

                    val parts = splitter.a(doc)

                    var groupIndex = 0
                    for (group in al.p_2.v0(parts, owner.splitOptions.pagesPerFile.toInt())) {
                        if (groupIndex < 0) o0_2.m0()
                        val groupList = group as List<*>

                        val outFile =
                            File(
                                owner.outputFolder,
                                al.k_2.A(owner.sourceFile) + "_" + groupIndex + "." +
                                    al.k_2.z(owner.sourceFile)
                            )
                        val firstDoc = groupList[0] as aj.d_2
                        var innerIndex = 0
                        for (item in groupList) {
                            if (innerIndex < 0) o0_2.m0()
                            val currentDoc = item as aj.d_2
                            // Every later document of the group is merged into the first, which is
                            // then written as name_groupIndex.
                            if (innerIndex > 0) merger.c(firstDoc, currentDoc)
                            innerIndex++
                        }

                        firstDoc.S(outFile)
                        firstDoc.close()
                        groupIndex++
                    }
                    doc.close()

                    success.a = true
                } else {
                    success.a = false
                }
            }

            2 -> {
                if (owner.hasValidRanges(owner.splitOptions.removeRanges)) {
                    val doc = aj.d_2.p(owner.sourceFile, password)
                    val pageIndexesToRemove = ArrayList<Int>()
                    for (range in owner.splitOptions.removeRanges) {
                        // Ranges are 1-based; range 2..4 marks indexes 1, 2 and 3 for removal.
                        for (i in (range.start - 1)..(range.end - 1)) {
                            pageIndexesToRemove += i
                        }
                    }

                    for (i in al.p_2.G0(al.p_2.I0(pageIndexesToRemove)) as List<Number>) {
                        // An index past the current page count is ignored instead of failing the
                        // whole mode.
                        try {
                            doc.L(i.toInt())
                        } catch (_: IndexOutOfBoundsException) {
                        }
                    }

                    // All removals go into one output file; the source file itself is not
                    // modified.
                    val outFile = File(
                        owner.outputFolder,
                        "${al.k_2.A(owner.sourceFile)}__remove.${al.k_2.z(owner.sourceFile)}"
                    )
                    doc.S(outFile)
                    doc.close()
                    success.a = true
                } else {
                    success.a = false
                }
            }

            3 -> {
                val doc = aj.d_2.p(owner.sourceFile, password)
                val splitter = xi.d_2()
                val parts = splitter.a(doc)
                var partIndex = 0
                for (part in parts) {
                    if (partIndex < 0) o0_2.m0()
                    val partDoc = part as aj.d_2
                    val outFile = File(
                        owner.outputFolder,
                        partIndex.toString() + "_" + al.k_2.A(owner.sourceFile) + "." +
                            al.k_2.z(owner.sourceFile)
                    )
                    partDoc.S(outFile)
                    partDoc.close()
                    partIndex++
                }
                doc.close()
                // This mode has no input to validate, so success is set once all parts are
                // written.
                success.a = true
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // SaveResultCoroutine on am.o_2.a reports success through callback; label 1 makes the
        // later resume return unit.
        label = 1
        if (m_2.y(
                this@SplitRunner, am.o_2.a,
                SaveResultCoroutine(owner, success, callback, null)
            ) === suspended
        ) {
            return suspended
        }

        return k_2.a
    }
}
