package app.notification.scheduler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import builders.CoroutineBuilders;

import com.zalvifen.fileviewer.reader.feature.daily_notification.DailyNotificationWorker;

import common.Unit;

import continuation.Continuation;

import app.coroutines.CoroutineState;

import functions.ItemActionListener;

import java.util.Collections;

import runtime.CoroutineScope;

import suspending.SuspendLambda;

import workqueue.WorkEnqueuer;

/**
 * Coroutine body that enqueues the daily notification worker and stores the id of the enqueued request.
 */
public final class ScheduleDailyWorkCoroutine extends SuspendLambda implements ItemActionListener {
    public final WorkerScheduler scheduler;

    public ScheduleDailyWorkCoroutine(WorkerScheduler workerScheduler, Continuation continuation) {
        super(2, continuation);
        this.scheduler = workerScheduler;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body once; the body never
        // suspends.
        ScheduleDailyWorkCoroutine scheduleDailyWorkCoroutine = (ScheduleDailyWorkCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scheduleDailyWorkCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ScheduleDailyWorkCoroutine(this.scheduler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(obj);
        // A new one-time request is built on every run, so each call enqueues another worker; the
        // id stored below is this request's generated id.
        final WorkRequest request = new OneTimeWorkRequest.Builder(DailyNotificationWorker.class).build();
        WorkEnqueuer.getInstance(this.scheduler.context.getApplicationContext()).enqueue(Collections.singletonList(request));
        // The previous id under "work_request_id" is overwritten; apply() writes the preference
        // asynchronously.
        this.scheduler.prefs.edit().putString("work_request_id", request.getId().toString()).apply();
        // This runs only if the enqueue and the preference edit did not throw; until it runs,
        // WorkerScheduler.schedule returns without launching.
        this.scheduler.scheduled = false;
        return Unit.INSTANCE;
    }
}
