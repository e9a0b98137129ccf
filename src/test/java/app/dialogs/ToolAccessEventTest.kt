/*
 * Opens the tools screen from the home's grid, taps the first tool and searches Robolectric's
 * captured log for the analytics event. The grid row is found by a DocType id of 8 rather than by
 * position. The resulting ToolFileActivity is built from the intent the home started. The log is
 * cleared just before the tool tap, so only events from that tap are searched.
 */
package app.dialogs

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.zalvifen.fileviewer.reader.manipulation.model.DocType
import app.filetools.ToolFiles
import app.ui2.DocListAdapter
import com.documentreader.documentviewer.office.R
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity
import com.zalvifen.fileviewer.reader.feature.toolpremium.page.tool.imagetopdf.ImagePickActivity
import com.zalvifen.fileviewer.reader.manipulation.H1Home
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** A tool opened from the home, past its interstitials (no fill), reports which tool was opened (analytics). */
@RunWith(RobolectricTestRunner::class)
class ToolAccessEventTest {
    @Test
    fun theHomesToolsCardLeadsToAToolAndItsNameIsLogged() {
        H1Home.freshScanner()
        H1Home.allFiles(true)
        val home = H1Home.home()
        val grid = home.binding.rcvData
        StartTestWait.row(grid, (grid.adapter as DocListAdapter).items.indexOfFirst { (it.value as? DocType)?.id == 8 }).performClick()
        val tools = Robolectric.buildActivity(ToolFileActivity::class.java, StartTestWait.started(home, ToolFileActivity::class.java)).setup().get()
        // 1200 ms of main-looper time lets the tools screen settle before its first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))

        ShadowLog.clear()
        StartTestWait.row(tools.findViewById<RecyclerView>(R.id.rcvFile), 0).performClick() // image to PDF
        StartTestWait.started(tools, ImagePickActivity::class.java)
        // The expected value is the tool's name string resolved to its displayed text, which the
        // event must carry as tool_name.
        val title = tools.getString(ToolFiles.imageToPdf.name)
        // The full list of FA messages is the failure message, so a miss shows what was logged.
        assertTrue(ShadowLog.getLogsForTag("FA").map { it.msg }.toString(),
            ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("Logging event: access_tool_name,") && it.msg.contains("tool_name=$title") })
    }
}
