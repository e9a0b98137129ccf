/*
 * Starts the App on Robolectric and checks what its start sets up: the dependency graph and
 * App.instance, and a working favorites database. It also covers the daily notification worker,
 * whose request id is stored in WorkerSchedulerPrefs and which is rescheduled only after that
 * request is cancelled, and the saved dark mode. @Before drops WorkManager's static instance and
 * the stored id, then calls onCreate again, so each test sees its own first scheduling.
 */
package com.zalvifen.fileviewer.reader

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponentImpl
import com.zalvifen.fileviewer.reader.data.model.FavoriteFile
import com.zalvifen.fileviewer.reader.feature.daily_notification.DailyNotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val workerPrefs get() = app.getSharedPreferences("WorkerSchedulerPrefs", 0)

    /**
     * Runs block on a new thread and waits until it returns, so the database calls are not made on
     * the test thread.
     */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Waits for the stored request id, then asks WorkManager for that request's current info.
     */
    private fun scheduledWork(): WorkInfo {
        StartTestWait.until("work_request_id") { workerPrefs.getString("work_request_id", null) != null }
        val id = UUID.fromString(workerPrefs.getString("work_request_id", null))
        return WorkManager.getInstance(app).getWorkInfoById(id).get()
    }

    /**
     * WorkManager's instance is static, so an earlier test's app would serve this one: drop it and start this
     * app again from no stored request (its own WorkManager is then made by InjectedMainApp).
     */
    @Before
    fun ownWorkManager() {
        // Waits until the scheduler reports no scheduling under way before its state is reset.
        StartTestWait.until("the first start's scheduling") { !app.workerScheduler.scheduled }
        WorkManagerImpl.setDelegate(null)
        workerPrefs.edit().clear().commit()
        app.onCreate()
    }

    @Test
    fun startsWithItsGraphDatabaseAndDailyWorker() {
        assertSame(app, App.instance)
        val graph = app.generatedComponent() as AppComponentImpl
        assertSame(app.sharedPref, graph.sharedPrefsProvider.get())

        val stored = offMain {
            // Inserted and then read back by path; the 42 stored as time must come back unchanged.
            app.favoriteDAO.insertFavorite(FavoriteFile("/docs/a.pdf", 42L))
            app.favoriteDAO.getByPath("/docs/a.pdf")
        }
        assertEquals(42L, stored.time)
        assertTrue(app.getDatabasePath("document_d29.db").exists())

        assertTrue(scheduledWork().tags.contains(DailyNotificationWorker::class.java.name))
    }

    @Test
    fun reschedulesTheWorkerOnlyWhenItsLastRunWasCancelled() {
        val first = scheduledWork().id
        // A second start while the request is still live keeps the same stored id.
        app.onCreate()
        assertEquals(first.toString(), workerPrefs.getString("work_request_id", null))

        WorkManager.getInstance(app).cancelWorkById(first).result.get()
        StartTestWait.until("the cancel") { WorkManager.getInstance(app).getWorkInfoById(first).get().state == WorkInfo.State.CANCELLED }
        app.onCreate()
        // Only after the cancel has reached CANCELLED does a start store a new id.
        StartTestWait.until("a new request") { workerPrefs.getString("work_request_id", null) != first.toString() }
        assertNotEquals(first, scheduledWork().id)
    }

    @Test
    fun appliesTheSavedDarkModeOnStart() {
        app.sharedPref.preferences.edit().putBoolean("is_dark_them", true).commit()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
