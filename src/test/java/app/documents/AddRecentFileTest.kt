/*
 * Opens 41 text files one by one through DocScanner.removeFile, waiting for each to reach the
 * recent table, then reopens the sixth. The cap of 40 should drop the first file, and the reopened
 * file should move to the front without a duplicate. The table and DocScanner.recentMatched must
 * agree.
 */
package app.documents

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import t2support.Docs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddRecentFileTest {
    @Test
    fun recentKeepsTheLast40OpenedFilesNewestFirstWithoutDuplicates() {
        Docs.scan()
        // Indices 0 to 40 give 41 files, one more than the cap.
        val docs = (0..40).map { DocScanner.toDocFile(Docs.txt(File(Docs.dir(), "r$it.txt"))) }
        for (doc in docs) {
            DocScanner.removeFile(doc) // run when a document is opened
            Docs.waitUntil("recent ${doc.fileName}") { Docs.column("SELECT path FROM recent").contains(doc.file) }
        }
        DocScanner.removeFile(docs[5])
        Docs.waitUntil("the reopened file first") { DocScanner.recentMatched.firstOrNull() === docs[5] }

        assertEquals(40, DocScanner.recentMatched.size)
        assertFalse(DocScanner.recentMatched.contains(docs[0]))
        // docs[5] has moved to the front, followed by the last two opened, 40 and then 39.
        assertEquals(listOf(docs[5], docs[40], docs[39]), DocScanner.recentMatched.take(3))
        Docs.waitUntil("40 rows in table recent") { Docs.column("SELECT path FROM recent").size == 40 }
        assertFalse(Docs.column("SELECT path FROM recent").contains(docs[0].file))
    }
}
