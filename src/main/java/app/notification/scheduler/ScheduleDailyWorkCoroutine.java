/*
 * Builds a one-time WorkManager request for DailyNotificationWorker, enqueues it, saves the
 * request id in the scheduler's preferences, then clears the scheduler's flag so a later
 * schedule() call can launch again. WorkerScheduler launches this coroutine body on an
 * IO-dispatched scope. Kotlin's coroutine machinery calls create to get a copy bound to a
 * continuation and then runs invokeSuspend on that copy. The body never suspends, so each run
 * finishes in one pass and returns Unit.
 */
package app.notification.scheduler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import kotlin.ResultKt;

import com.zalvifen.fileviewer.reader.feature.daily_notification.DailyNotificationWorker;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;


/**
 * Coroutine body that enqueues the daily notification worker and stores the id of the enqueued request.
 */
public final class ScheduleDailyWorkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with the WorkerScheduler that launched this body; supplies the context, the
     * preferences and the flag that this body resets.
     */
    public final WorkerScheduler scheduler;

    public ScheduleDailyWorkCoroutine(WorkerScheduler workerScheduler, Continuation continuation) {
        super(2, continuation);
        this.scheduler = workerScheduler;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body once, so this
        // instance's own body is not the one that executes.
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
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value carries a failure, before anything is enqueued or
        // written.
        ResultKt.throwOnFailure(obj);
        final WorkRequest request = new OneTimeWorkRequest.Builder(DailyNotificationWorker.class).build();
        WorkManager.getInstance(this.scheduler.context.getApplicationContext()).enqueue(Collections.singletonList(request));
        // The stored value is the request's UUID as a string under "work_request_id"; apply writes
        // to disk asynchronously.
        this.scheduler.prefs.edit().putString("work_request_id", request.getId().toString()).apply();
        // Reached only after enqueue returns; if enqueue throws, the flag stays true and
        // schedule() keeps returning early.
        this.scheduler.scheduled = false;
        return Unit.INSTANCE;
    }
}
