package app.notification.scheduler;

import android.content.Context;
import android.content.SharedPreferences;

import builders.CoroutineBuilders;

import app.coroutines2.CoroutineDispatchers;

import app.util.CoroutineScopes;

public final class WorkerScheduler {
    public final Context context;
    public boolean scheduled;
    public final SharedPreferences prefs;

    public WorkerScheduler(Context context) {
        this.context = context;
        // Private preferences file that holds the id of the last enqueued daily notification
        // request.
        this.prefs = context.getSharedPreferences("WorkerSchedulerPrefs", Context.MODE_PRIVATE);
    }

    public final void schedule() {
        // Skip while a scheduling job is already running; the job clears the flag when done.
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        // The flag set above stays true until this job finishes its body.
        CoroutineBuilders.launch(CoroutineScopes.scopeFor(CoroutineDispatchers.dispatcher), null, null, new ScheduleDailyWorkCoroutine(this, null), 3);
    }
}
