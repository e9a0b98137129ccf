/*
 * Schedules the daily notification work once at a time, using a private preferences file and a
 * flag. schedule() sets the flag and launches ScheduleDailyWorkCoroutine on a new IO-dispatched
 * scope, and that coroutine clears the flag after enqueueing the worker.
 */
package app.notification.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WorkerScheduler {
    public final Context context;
    /**
     * True from the moment schedule() launches a job until that job has enqueued its request.
     */
    public boolean scheduled;
    public final SharedPreferences prefs;

    public WorkerScheduler(Context context) {
        this.context = context;
        // The file is private to the app; the coroutine stores the latest work request id in it.
        this.prefs = context.getSharedPreferences("WorkerSchedulerPrefs", Context.MODE_PRIVATE);
    }

    public final void schedule() {
        // Skip while a scheduling job is already running; the job clears the flag when done.
        if (this.scheduled) {
            return;
        }
        // The flag is set before launching, so a second call made before the coroutine runs
        // returns early.
        this.scheduled = true;
        // Each call creates a new scope that is tied to no lifecycle, so nothing here cancels the
        // job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleDailyWorkCoroutine(this, null));
    }
}
