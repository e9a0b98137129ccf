package app.filescan

import android.app.Application
import app.filemodel.FileItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The scanned-images store lists folders, not images: the rule ImagesFragment and the image search rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageFileScannerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun file(path: String) = File(tmp.root, path).apply { parentFile!!.mkdirs(); writeText("x") }

    @Test
    fun aFolderHoldingAnImageIsOneEntryAndFoldersWithoutImagesAreSearchedDeeper() {
        file("Trip/a.jpg")
        file("Trip/more/b.png")        // inside a folder already listed: not looked at
        file("Docs/readme.txt")        // no image here: its subfolders are searched
        file("Docs/Scans/c.PNG")       // extensions in any case
        file("Docs/Old/d.webp")        // not one of png, jpg, gif, bmp
        File(tmp.root, "Empty").mkdirs()

        val found = ArrayList<Any>()
        ImageFileScanner().collectImages(tmp.root, found)

        assertEquals(listOf("Docs/Scans", "Trip"),
            found.map { (it as FileItem).path.removePrefix(tmp.root.path + "/") }.sorted())
    }
}
