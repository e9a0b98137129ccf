/*
 * Runs DailyNotificationWorker's doWork on a thread of its own and checks what its first pass
 * posts, with the local hour set by switching the JVM's default time zone. localHour picks a
 * whole-hour GMT offset that turns the current UTC hour into the wanted one. firstPass builds
 * WorkerParameters by hand, starts doWork, and interrupts it once it sleeps; restoreZone puts the
 * original zone back after each test. The tests expect one notification at 10 o'clock that opens
 * SplashMainActivity, and none at 14 o'clock, none without the notification permission, and none
 * on a second pass the same day.
 */
package com.zalvifen.fileviewer.reader.feature.daily_notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.zalvifen.fileviewer.reader.StartTestWait
import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

/** doWork sleeps a minute and loops until the work is stopped: each test runs its first pass only. */
@RunWith(RobolectricTestRunner::class)
class DailyNotificationWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Captured when the test instance is built, before localHour changes the default, so
     * restoreZone can put it back.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Puts the local clock at [hour] o'clock (give or take the minutes) by choosing the time zone. */
    private fun localHour(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The wanted offset, folded into -12..11: for hour 10 at 22 UTC, floorMod(10 - 22 + 12,
        // 24) - 12 = 0 - 12 = -12, and 22 - 12 is 10; at 3 UTC, floorMod(19, 24) - 12 = 7, and 3 +
        // 7 is 10.
        val offset = Math.floorMod(hour - utc + 12, 24) - 12
        // %+03d keeps the sign and pads to two digits, giving IDs such as GMT-12:00 or GMT+07:00,
        // which TimeZone.getTimeZone reads as custom offsets.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    /** Runs doWork on its own thread until its first pass ends in the one-minute sleep. */
    private fun firstPass() {
        val executor = Executors.newSingleThreadExecutor()
        // Hand-built parameters: empty input data, no tags, zero run attempts, and progress and
        // foreground updaters whose futures never complete, since WorkManager itself never runs
        // the worker.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // runCatching swallows whatever doWork throws, including when the interrupt cuts its sleep
        // short.
        val thread = Thread { runCatching { DailyNotificationWorker(app, params).doWork() } }
        thread.start()
        // TIMED_WAITING is the sleep after the first pass; a thread that has died also ends the
        // wait, so a pass that throws cannot hang the test.
        StartTestWait.until("the first pass") { thread.state == Thread.State.TIMED_WAITING || !thread.isAlive }
        // The interrupt wakes the sleep, and join waits up to five seconds for the thread to end
        // before the next pass or assertion.
        thread.interrupt()
        thread.join(5000)
    }

    @Test
    fun firstPassInTheMorningPostsOneNotificationThatOpensTheSplash() {
        // Granted first, because without POST_NOTIFICATIONS the worker posts nothing, as the
        // second test shows.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        localHour(10)
        firstPass()

        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        // The last saved intent is the one the notification's content PendingIntent would start.
        val opens = shadowOf(posted[0].contentIntent).savedIntents.last()
        assertEquals(SplashMainActivity::class.java.name, opens.component?.className)
        // The pass also registers this channel for its notification.
        assertTrue(manager.getNotificationChannel("daily_notification_channel") != null)
    }

    @Test
    fun postsNothingOutsideTheHoursWithoutPermissionOrTwiceADay() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        localHour(14)
        firstPass()
        assertEquals(0, shadowOf(manager).allNotifications.size)

        // The right hour this time, but with the permission denied.
        localHour(10)
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        firstPass()
        assertEquals(0, shadowOf(manager).allNotifications.size)

        // With the permission back, this pass posts; cancelAll then empties the shade, so the
        // final count shows only what a second pass the same day posts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        firstPass()
        manager.cancelAll()
        firstPass()
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
