package app.documents

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t2support.Docs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanDocumentsTest {
    @Test
    fun scanFindsMadeFilesListsThemByTypeAndCachesThemInTableDoc() {
        val dir = Docs.dir()
        val pdf = Docs.pdf(File(dir, "alpha.pdf"))
        val docx = Docs.docx(File(Docs.dir("T2Docs/inner"), "beta.docx"))
        val txt = Docs.txt(File(dir, "gamma.txt"))

        Docs.scan()

        assertEquals(listOf(pdf.path), Docs.paths(DocTypes.PDF.files))
        assertEquals(listOf(docx.path), Docs.paths(DocTypes.WORD.files))
        assertEquals(listOf(txt.path), Docs.paths(DocTypes.TXT.files))
        assertTrue(Docs.paths(DocTypes.ALL.files).containsAll(listOf(pdf.path, docx.path, txt.path)))
        assertTrue(Docs.column("SELECT file FROM doc").containsAll(listOf(pdf.path, docx.path, txt.path)))
    }

    @Test
    fun aTypeWithoutFilesGetsItsDemoCopyAndTrashIsSkipped() {
        Docs.pdf(File(Docs.dir(".Trash"), "gone.pdf"))

        Docs.scan()

        assertEquals(listOf("Demo.pdf"), DocTypes.PDF.files.map { (it as com.zalvifen.fileviewer.reader.manipulation.model.DocFile).fileName })
        assertFalse(Docs.column("SELECT file FROM doc").any { it.endsWith("gone.pdf") })
    }
}
