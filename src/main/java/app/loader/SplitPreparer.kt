package app.loader

import android.content.Context
import el.g_2
import g1.m_2
import java.io.File
import java.util.ArrayList
import ll.l_2
import ll.p_2
import app.coroutines2.j0_2
import app.coroutines2.y_2
import zk.k_2

class SplitPreparer(
    val owner: ContentSource,
    val context: Context,
    val callback: l_2,
    completion: cl.f?
) : g_2(2, completion), p_2 {
    var label = 0

    override fun p(value: Any?, completion: cl.f): cl.f =
        SplitPreparer(owner, context, callback, completion)

    override fun k(value: Any?, completion: Any?): Any? =
        (p(value as y_2, completion as cl.f) as SplitPreparer).s(k_2.a)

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
        val docFileRef = owner.docFile

        val docFilePath = docFileRef.path

        try {
            owner.tempFolder = File(context.cacheDir, "tempSplit")
            owner.sourceFile = File(docFilePath)

            val tempDir = owner.tempFolder
            if (tempDir != null) {
                al.k_2.x(tempDir)
            }

            owner.tempFolder?.mkdir()
            val pageCount = aj.d_2.p(owner.sourceFile, owner.password).h()

            owner.pageCount = pageCount

            // One empty placeholder per page, so pageItems has pageCount entries before any image
            // exists.
            val placeholders = ArrayList<SplitPageItem>(pageCount)
            for (i in 0 until pageCount) {
                placeholders += SplitPageItem()
            }
            owner.pageItems = placeholders

            // callback receives true only after the page count is read; on any exception it is
            // never called and no export starts.
            callback.g(true)
        } catch (e: Exception) {
            return k_2.a
        }

        // Page export runs on j0_2.b after the callback; label 1 makes the later resume return
        // unit.
        label = 1
        if (m_2.y(this@SplitPreparer, j0_2.b, PdfPageExporter(owner, null)) === suspended) {
            return suspended
        }

        return k_2.a
    }
}
