package com.zalvifen.fileviewer.reader

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Waits for the app's real threads and main-looper work (t1's start and money tests). */
object StartTestWait {
    /** A device's storage: Robolectric has no external dirs (Environment.isExternalStorageManager needs one). */
    fun device() {
        ShadowEnvironment.addExternalDir("emulated/0")
    }

    /**
     * App-wide LiveData (DocScanner's) as a fresh process has them. A test that ends while a postValue's delivery waits on
     * the main looper loses it (the looper is reset), and LiveData then drops every later postValue, waiting for that one.
     */
    fun freshLiveData(vararg lives: LiveData<*>) {
        val type = LiveData::class.java
        val pending = type.getDeclaredField("mPendingData").apply { isAccessible = true }
        val lock = type.getDeclaredField("mDataLock").apply { isAccessible = true }
        val notSet = type.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        shadowOf(Looper.getMainLooper()).idle()
        // A value still pending with nothing queued to deliver it was lost.
        for (live in lives) synchronized(lock.get(live)) {
            if (shadowOf(Looper.getMainLooper()).isIdle) pending.set(live, notSet)
        }
    }

    /** The row view at [position], scrolled to and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Idles the main looper until [done] holds, failing after [seconds]. */
    fun until(what: String, seconds: Long = 60, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The first activity [from] starts whose class is [target] (others it starts are passed over). */
    fun started(from: Activity, target: Class<*>, seconds: Long = 60): Intent {
        var found: Intent? = null
        until("${from.javaClass.simpleName} to start ${target.simpleName}", seconds) {
            var next = shadowOf(from).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == target.name) found = next
                next = shadowOf(from).nextStartedActivity
            }
            found != null
        }
        return found!!
    }
}
