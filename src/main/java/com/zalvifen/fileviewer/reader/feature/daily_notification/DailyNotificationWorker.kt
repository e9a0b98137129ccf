/*
 * A WorkManager worker that keeps running in a loop until it is stopped, waking once a minute to
 * decide whether to post one notification for the current day. The only state kept between checks
 * is the day-of-year of the last post, stored in private shared preferences under
 * "last_day_notification". When the check passes, the worker records the day first and then posts
 * the notification. Its text is picked at random from string resources: the title and expanded
 * text come from the "_2" set and the body from the "_1" set.
 */
package com.zalvifen.fileviewer.reader.feature.daily_notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zalvifen.fileviewer.reader.manipulation.SplashMainActivity
import com.documentreader.documentviewer.office.R

import java.util.Calendar

import kotlin.random.Random

/**
 * Worker that sends one daily notification per day between 10 and 12 AM,
 * then checks again every minute.
 */
class DailyNotificationWorker(
    ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {

    /**
     * Stores the day-of-year (1 to 366) of the last post; the default 0 never equals a real day,
     * so the first qualifying check posts.
     */
    private val prefs = ctx.getSharedPreferences("daily_notification_prefs", Context.MODE_PRIVATE)

    override fun doWork(): Result {
        // The loop keeps this call on the worker thread; only a stop request ends it.
        while (!isStopped) {

        val lastDate = prefs.getInt("last_day_notification", 0)
        val now = Calendar.getInstance()
        val todayDate = now.get(Calendar.DAY_OF_YEAR)

        // HOUR_OF_DAY is 0 to 23, so the range 10..11 covers 10:00 through 11:59 local time.
        val hour = now.get(Calendar.HOUR_OF_DAY)

        // Check time in range
        val isInTimeRange = hour in 10..11

        // Check permission
        val hasPermission = Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        // Show notification once per day
        if (lastDate != todayDate && isInTimeRange && hasPermission) {

            val calendar = Calendar.getInstance()
            val todayOfYear = calendar.get(Calendar.DAY_OF_YEAR)

            // Lưu ghi nhận đã bắn noti ngày hôm nay để chống spam
            prefs.edit {
                // This is written before the notification is built, so the next minute's check on
                // the same day fails the lastDate test.
                putInt("last_day_notification", todayOfYear)
            }

            val manager = NotificationManagerCompat.from(applicationContext)

            // The same id is used for the builder and the channel below, so the notification lands
            // in that channel on API 26 and above.
            val channelId = "daily_notification_channel"

            // Build notification
            val builder = NotificationCompat.Builder(applicationContext, channelId)
                .setSmallIcon(R.drawable.ic_splash)
                .setContentTitle(getRandomMessage())
                .setContentText(applicationContext.getString(getRandomNotRandomMessage()))
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(getRandomMessage()))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val intent = Intent(applicationContext, SplashMainActivity::class.java)
            // Builds the activity back stack from the manifest's parent chain. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses a single PendingIntent, and FLAG_IMMUTABLE is required
            // from API 31.
            val pendingIntent = TaskStackBuilder.create(applicationContext).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(
                    0,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            builder.setContentIntent(pendingIntent)
            // Dismisses the notification when it is tapped.
            builder.setAutoCancel(true)
            // Create notification channel if needed
            if (Build.VERSION.SDK_INT >= 26) {
                // Creating a channel whose id already exists does not duplicate it, so repeating
                // this each day is harmless.
                val channel = NotificationChannel(
                    channelId,
                    applicationContext.getString(R.string.notification),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                val notificationManager = applicationContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                builder.setChannelId(channelId)
            }

            // The fixed id 123 replaces any earlier daily notification that is still shown, so
            // posts do not stack.
            manager.notify(123, builder.build())
        }

        // Wait one minute, then repeat
        Thread.sleep(1 * 60 * 1000)
        }
        // Reached only after isStopped becomes true.
        return Result.success()
    }

    /**
     * nextInt(1, 5) excludes 5, so it yields 1 to 4 and the else branch is never taken. This
     * method is called twice per post, so the title and the expanded text can differ; for example,
     * 3 then 1 gives content_3_2 and content_1_2.
     */
    private fun getRandomMessage(): String {
        return when (Random.nextInt(1, 5)) {
            1 -> applicationContext.getString(R.string.random_nf_content_1_2)
            2 -> applicationContext.getString(R.string.random_nf_content_2_2)
            3 -> applicationContext.getString(R.string.random_nf_content_3_2)
            4 -> applicationContext.getString(R.string.random_nf_content_4_2)
            else -> applicationContext.getString(R.string.random_nf_content_1_2)
        }
    }

    /**
     * Returns a resource id, not text; the caller resolves it with getString.
     */
    private fun getRandomNotRandomMessage(): Int {
        return when (Random.nextInt(1, 5)) {
            1 -> R.string.random_nf_content_1_1
            2 -> R.string.random_nf_content_2_1
            3 -> R.string.random_nf_content_3_1
            4 -> R.string.random_nf_content_4_1
            else -> R.string.random_nf_content_1_1
        }
    }
}
