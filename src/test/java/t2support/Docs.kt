package t2support

import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentDocDetailBinding
import app.dialogs.OptionBottomDialog
import app.documents.DocScanner
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.android.controller.ActivityController
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import com.zalvifen.fileviewer.reader.App
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Files, waits and table reads shared by t2's document tests. */
object Docs {
    fun dir(name: String = "T2Docs"): File = File(Environment.getExternalStorageDirectory(), name).apply { mkdirs() }

    fun pdf(file: File): File {
        val doc = Document()
        PdfWriter.getInstance(doc, FileOutputStream(file))
        doc.open(); doc.add(Paragraph("t2 ${file.name}")); doc.close()
        return file
    }

    fun docx(file: File): File {
        ZipOutputStream(FileOutputStream(file)).use { z ->
            z.putNextEntry(ZipEntry("[Content_Types].xml"))
            z.write("""<?xml version="1.0"?><Types xmlns="http://schemas.openxmlformats.org/package/2006/content-types"><Override PartName="/word/document.xml" ContentType="application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"/></Types>""".toByteArray())
            z.putNextEntry(ZipEntry("word/document.xml"))
            z.write("""<?xml version="1.0"?><w:document xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main"><w:body><w:p><w:r><w:t>t2</w:t></w:r></w:p></w:body></w:document>""".toByteArray())
        }
        return file
    }

    fun txt(file: File): File = file.apply { writeText("t2 text ${file.name}") }

    /** Idles the main looper until [cond] holds (coroutines on IO run on real threads). */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The all-files access (API 30+) that Environment.isExternalStorageManager() reads: the app op of the app's uid. */
    fun allFilesAccess() {
        val app = RuntimeEnvironment.getApplication()
        val uid = app.applicationInfo.uid
        ShadowEnvironment.addExternalDir("t2-external") // Environment.isExternalStorageManager() reads the first external dir
        shadowOf(app.packageManager).setPackagesForUid(uid, app.packageName)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /** One full walk of the device (no quick DB pass: the app's later scans), done when status 2 arrives. */
    fun scan() {
        allFilesAccess()
        DocScanner.ready = true
        StartTestWait.freshLiveData(DocScanner.scanStatus)
        @Suppress("UNCHECKED_CAST")
        (DocScanner.scanStatus as MutableLiveData<Any?>).value = 0
        DocScanner.INSTANCE.startScan(true)
        waitUntil("scan") { DocScanner.scanStatus.value == 2 }
    }

    fun paths(list: List<*>): List<String?> = list.map { (it as DocFile).file }

    /** The first column of a query on the app's database, read off the main thread. */
    fun column(sql: String, vararg args: Any): List<String> = runBlocking(Dispatchers.IO) {
        App.instance.docDAO.database.query(sql, args).use { c ->
            val out = ArrayList<String>()
            while (c.moveToNext()) out.add(c.getString(0))
            out
        }
    }

    /** The document list screen of a type (3 PDF), once its list shows [count] rows. */
    fun detail(type: Int, count: Int): DetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("bundle_id_screen", type)
        val activity = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().also { opened.add(it) }.get()
        waitUntil("the list of type $type") { activity.favAdapter?.dataSnapshot?.size == count }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the views' 600 ms double-click guard
        return activity
    }

    private val opened = ArrayList<ActivityController<*>>()

    /** Destroys the screens a test opened, so they leave the app-wide EventBus. */
    fun closeAll() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** The one shown fragment of class [T] of an activity. */
    inline fun <reified T : Fragment> shown(a: FragmentActivity): T {
        waitUntil(T::class.java.simpleName) { a.supportFragmentManager.fragments.any { it is T } }
        return a.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The row's "more" button, then the option at [index] of the sheet (PDF: share, rename, information, print, hidden, delete). */
    fun pickOption(a: DetailActivity, position: Int, index: Int) {
        row((a.binding as FragmentDocDetailBinding).rcvData, position).findViewById<View>(R.id.btn_more).performClick()
        val sheet = shown<OptionBottomDialog>(a)
        row(sheet.binding.list, index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The laid-out row view at [position] of a list. */
    fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position) // rows of placeholder layouts may fill the screen
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position of ${rv.adapter?.itemCount}")
    }
}
