/*
 * Draws strokes on SignatureActivity's pad with synthetic touch events and checks what the end
 * button then does. A drawn stroke is saved as exactly one file under Documents/SignatureData_Ex
 * and the screen finishes. A drawing cleared by tapping the title saves nothing and the screen
 * stays open.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zalvifen.fileviewer.reader.feature.handlefile.T3Files
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignatureActivityTest {
    @Before
    fun storage() = T3Files.storage()

    /**
     * The first point is sent as DOWN, the last as UP and any in between as MOVE, 10 ms apart and
     * sharing one down time so they form one gesture; a single point is sent only as DOWN.
     */
    private fun draw(view: SignatureView, vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0))
        }
    }

    /**
     * An absent folder makes listFiles return null, which becomes an empty list.
     */
    private fun saved() = SignatureUtils.getFolder().listFiles().orEmpty().toList()

    @Test
    fun savesADrawnSignatureInTheSignatureFolder() {
        val activity = Robolectric.buildActivity(SignatureActivity::class.java).setup().get()
        draw(activity.signatureView, 10f to 10f, 60f to 40f, 90f to 20f)

        activity.toolbarController.binding.endButton.performClick()

        val file = saved().single()
        assertEquals("SignatureData_Ex", file.parentFile!!.name)
        assertEquals("Documents", file.parentFile!!.parentFile!!.name)
        val data = SignatureUtils.load(file)
        assertEquals(1, data.strokes.size)
        // The stroke is stored as flat x, y coordinates in the order they were touched.
        assertEquals(listOf(10f, 10f, 60f, 40f, 90f, 20f), data.strokes[0].toList())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aClearedDrawingIsNotSaved() {
        val activity = Robolectric.buildActivity(SignatureActivity::class.java).setup().get()
        draw(activity.signatureView, 10f to 10f, 60f to 40f)

        // The title tap clears the pad, so the end button that follows finds nothing to save.
        activity.binding.titleView.performClick()
        activity.toolbarController.binding.endButton.performClick()

        assertTrue(saved().isEmpty())
        assertFalse(activity.isFinishing)
    }
}
