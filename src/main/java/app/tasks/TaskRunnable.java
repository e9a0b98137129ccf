/*
 * Packs many unrelated deferred actions into one Runnable: kind chooses a branch in run, and
 * target and arg are cast to whatever that branch needs. A wrong pairing fails with
 * ClassCastException only at run time. Branches cover background-work steps (foreground info,
 * starting and finishing a worker, scheduling, constraint tracking, notification updates),
 * activity recreation, OAuth results, thread setup, camera preview messages, event inserts, PDF
 * render results, future callbacks, reference cleanup and a task-draining loop. Many branches
 * report through a SettableResult, TaskCompletionSource or callback rather than by throwing, and
 * case 23 has its own toString.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.supportv1.v7.widget.l0_2;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.widget.k_2;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.l_2;
import androidx.work.s_2;
import androidx.work.u_2;

import app.auth.AuthInfo;
import app.camera.PreviewController;
import app.concurrent.ObservableFuture;
import app.concurrent.ResultCallback;
import app.context.EmptyContext;
import app.coroutines2.QueuedTask;
import app.coroutines2.TaskQueue;
import app.describe.DescriptionEntry;
import app.dialog.SubscriptionDialog;
import app.dispatch.BoundedDispatcher;
import app.dispatch.ObjectChecks;
import app.executor.NamedThreadFactory;
import app.font.ResultListener;
import app.font.SaveResultCoroutine;
import app.foreground.ForegroundTracker;
import app.future.Cancellation;
import app.future.SettableResult;
import app.history.EventRecord;
import app.history.EventStore;
import app.loader2.AppUtils;
import app.menu.MenuPopup;
import app.pdf.PdfCallbacks;
import app.pdfparts.RenderedPart;
import app.preview.PreviewRequest;
import app.recreate.RecreationCallbacks;
import app.recreate.RecreationHelper;
import app.schedule.DelayedScheduler;
import app.shared.DescriptionBuilder;
import app.shared.PageNumberHandler;
import app.shared.PdfRenderHandler;
import app.spec.SignaturePagerAdapter;
import app.spec.SpecKeys;
import app.streams.StreamItem;
import app.support2.CleanupReference;
import app.taskexec.WorkTaskExecutor;
import app.work.ConstraintsTrackerKt;
import app.worker.WorkRunner;
import app.workutils.ForegroundRunner;
import app.workutils.NotificationUpdateTask;
import app.workutils.NotificationUpdater;
import app.workutils.SerialRunner;
import com.box.androidsdk.content.auth.OAuthActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.util.k0_2;

// Runnable whose action is selected by kind; target and arg are the operands of that action.
public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * Not final because the default branch replaces it with each next task it pulls from the
     * dispatcher.
     */
    public Object target;
    public final Object arg;

    /**
     * Argument order is kind, target, arg; the other constructor takes arg, target, kind.
     */
    public TaskRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((l0_2) this.target).c((Typeface) this.arg);
                return;
            case 1:
                ((ResultListener) ((SaveResultCoroutine) this.target).listener).onResult(this.arg);
                return;
            case 2:
                // Notifies the menu's mode-change callback first, then tries to show the popup
                // held in target.
                k_2 presenter = (k_2) this.arg;
                androidx.appcompat.view.menu.a_2 menu = presenter.c;
                if (!(menu == null || menu.e == null)) {
                    menu.e.onMenuModeChange(menu);
                }
                boolean shown = false;
                View menuView = (View) presenter.h;
                // A view with no window token is not attached to a window, so the popup is neither
                // shown nor stored.
                if (menuView != null && menuView.getWindowToken() != null) {
                    MenuPopup popup = (androidx.appcompat.widget.g_2) this.target;
                    if (popup.isShowing()) {
                        shown = true;
                    } else if (popup.anchorView != null) {
                        popup.showPopup(0, 0, false, false);
                        shown = true;
                    }
                    if (shown) {
                        presenter.s = (androidx.appcompat.widget.g_2) this.target;
                    }
                }
                // Cleared on every path, whether or not a popup was shown.
                presenter.u = null;
                return;
            case 3:
                ((RecreationCallbacks) this.target).token = this.arg;
                return;
            case 4:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.arg);
                return;
            case 5:
                try {
                    // Prefers the stop method that takes a reason string and falls back to the
                    // two-argument one when the first is null; both receive arg and false.
                    Method method = RecreationHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(this.target, this.arg, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.performStop.invoke(this.target, this.arg, Boolean.FALSE);
                    }
                } catch (RuntimeException stopFailure) {
                    // Only a plain "Unable to stop" failure from the framework is passed on
                    if (stopFailure.getClass() == RuntimeException.class && stopFailure.getMessage() != null
                            && stopFailure.getMessage().startsWith("Unable to stop")) {
                        throw stopFailure;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            case 6:
                try {
                    // Computes the foreground info on the current thread and settles the future in
                    // target with either the value or the thrown error.
                    ForegroundInfo getForegroundInfo = ((Worker) this.arg).getForegroundInfo();
                    ((SettableResult) this.target).set(getForegroundInfo);
                } catch (Throwable th2) {
                    ((SettableResult) this.target).setException(th2);
                }
                return;
            case 7:
                WorkRunner startingRunner = (WorkRunner) this.arg;
                // Skips the start entirely if the worker's result future was already cancelled.
                if (!(startingRunner.resultFuture.value instanceof Cancellation)) {
                    try {
                        ((ObservableFuture) this.target).get();
                        u_2.d().a(WorkRunner.TAG, "Starting work for " + ((WorkRunner) this.arg).spec.workerClassName);
                        ((WorkRunner) this.arg).resultFuture.setFuture(((WorkRunner) this.arg).worker.startWork());
                    } catch (Throwable th3) {
                        startingRunner.resultFuture.setException(th3);
                    }
                }
                return;
            case 8:
                WorkRunner finishedRunner = (WorkRunner) this.arg;
                try {
                    // In this branch target is a String name used in the cancel and failure
                    // messages.
                    s_2 workResult = (s_2) finishedRunner.resultFuture.get();
                    if (workResult == null) {
                        // A null result is logged and never stored in result; the finally block
                        // still runs.
                        u_2.d().b(WorkRunner.TAG, finishedRunner.spec.workerClassName + " returned a null result. Treating it as a failure.");
                        return;
                    }
                    u_2 logger = u_2.d();
                    String tag = WorkRunner.TAG;
                    logger.a(tag, finishedRunner.spec.workerClassName + " returned a " + workResult + ".");
                    // Stored only for a non-null result that returned normally.
                    finishedRunner.result = workResult;
                } catch (CancellationException cancelled) {
                    u_2 cancelLogger = u_2.d();
                    String cancelTag = WorkRunner.TAG;
                    // Logged at info level only when the configured level allows it
                    if (cancelLogger.a <= 4) {
                        Log.i(cancelTag, ((String) this.target) + " was cancelled", cancelled);
                    }
                } catch (InterruptedException | ExecutionException failure) {
                    // Both InterruptedException and ExecutionException end up in this one error
                    // log, with the thrown object attached.
                    u_2.d().c(WorkRunner.TAG, ((String) this.target) + " failed because it threw an exception/error", failure);
                } finally {
                    // Runs on every exit, including the early return for a null result and both
                    // catch paths.
                    finishedRunner.onWorkFinished();
                }
                return;
            case 9:
                u_2.d().a(DelayedScheduler.TAG, "Scheduling work " + ((SignaturePagerAdapter) this.target).id);
                ((DelayedScheduler) this.arg).scheduler.schedule((SignaturePagerAdapter) this.target);
                return;
            case 10:
                // Target holds the id looked up in the spec store; specs that are missing or have
                // no constraints are not tracked.
                SignaturePagerAdapter trackedSpec = ((ForegroundTracker) this.arg).workManager.specs.find((String) this.target);
                if (!(trackedSpec == null || !trackedSpec.hasConstraints())) {
                    // The spec and its tracking job are stored under the same key inside one lock,
                    // so the two maps are updated together.
                    synchronized (((ForegroundTracker) this.arg).lock) {
                        ((ForegroundTracker) this.arg).trackedSpecs.put(SpecKeys.keyOf(trackedSpec), trackedSpec);
                        ((ForegroundTracker) this.arg).trackingJobs.put(SpecKeys.keyOf(trackedSpec), ConstraintsTrackerKt.trackConstraints(((ForegroundTracker) this.arg).constraintsTracker, trackedSpec, ((WorkTaskExecutor) ((ForegroundTracker) this.arg).taskExecutor).dispatcher, (ForegroundTracker) this.arg));
                    }
                    return;
                }
                return;
            case 11:
                runAndRelease();
                return;
            case 12:
                // Mirrors the worker start in case 7: nothing happens once the runner's future is
                // cancelled.
                ForegroundRunner foregroundRunner = (ForegroundRunner) this.arg;
                if (!(foregroundRunner.future.value instanceof Cancellation)) {
                    try {
                        ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableResult) this.target).get();
                        // A null result is turned into an IllegalStateException, which the catch
                        // below uses to fail the runner's future.
                        if (foregroundInfo == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundRunner) this.arg).spec.workerClassName
                                    + ") but did not provide ForegroundInfo");
                        }
                        u_2.d().a(ForegroundRunner.TAG, "Updating notification for " + ((ForegroundRunner) this.arg).spec.workerClassName);
                        SettableResult runnerFuture = ((ForegroundRunner) this.arg).future;
                        l_2 updaterRef = ((ForegroundRunner) this.arg).foregroundUpdater;
                        Context context = ((ForegroundRunner) this.arg).context;
                        UUID workId = ((ForegroundRunner) this.arg).worker.getId();
                        NotificationUpdater updater = (NotificationUpdater) updaterRef;
                        // Throws NullPointerException when there is no updater; the catch below
                        // then fails the runner's future.
                        Objects.requireNonNull(updater);
                        SettableResult updateResult = new SettableResult();
                        ((WorkTaskExecutor) updater.taskExecutor).execute(new NotificationUpdateTask(updater, updateResult, workId, foregroundInfo, context));
                        // Ties the runner's future to updateResult, so it completes only when the
                        // notification update does.
                        runnerFuture.setFuture(updateResult);
                    } catch (Throwable th4) {
                        foregroundRunner.future.setException(th4);
                    }
                }
                return;
            case 13:
                OAuthActivity oAuthActivity = (OAuthActivity) this.arg;
                // On success the activity returns -1 (Activity.RESULT_OK) with the auth info under
                // the extra "authinfo" and then finishes.
                oAuthActivity.f();
                Intent intent = new Intent();
                intent.putExtra("authinfo", (AuthInfo) this.target);
                oAuthActivity.setResult(-1, intent);
                oAuthActivity.g = true;
                oAuthActivity.finish();
                return;
            case 14:
                OAuthActivity oAuthActivity2 = (OAuthActivity) this.arg;
                oAuthActivity2.f();
                // On failure the result code is 0 (Activity.RESULT_CANCELED) and the dialog in
                // target is passed to b; this branch does not call finish.
                oAuthActivity2.b((SubscriptionDialog) this.target);
                oAuthActivity2.setResult(0);
                return;
            case 15:
                // 10 is Process.THREAD_PRIORITY_BACKGROUND; it is set on the calling thread and
                // stays in force after target returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 16:
                NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.arg;
                if (namedThreadFactory.strictMode) {
                    // With strict mode on, any network access on this thread kills the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Throwable th5) {
                    // Errors from the task go to the factory's handler instead of propagating out
                    // of run.
                    namedThreadFactory.errorHandler.onError(th5);
                    return;
                }
            case 17:
                // All three preview cases call prepare first, then post target to the handler
                // under their own what code (111 for a texture, 110 for a holder, 107 for a
                // request); with no handler the payload is dropped.
                PreviewController.prepare((PreviewController) this.arg);
                if (PreviewController.getHandler((PreviewController) this.arg) != null) {
                    PreviewController.getHandler((PreviewController) this.arg).obtainMessage(111, (SurfaceTexture) this.target).sendToTarget();
                    return;
                }
                return;
            case 18:
                PreviewController.prepare((PreviewController) this.arg);
                if (PreviewController.getHandler((PreviewController) this.arg) != null) {
                    PreviewController.getHandler((PreviewController) this.arg).obtainMessage(110, (SurfaceHolder) this.target).sendToTarget();
                    return;
                }
                return;
            case 19:
                PreviewController.prepare((PreviewController) this.arg);
                if (PreviewController.getHandler((PreviewController) this.arg) != null) {
                    PreviewController.getHandler((PreviewController) this.arg).obtainMessage(107, (PreviewRequest) this.target).sendToTarget();
                    return;
                }
                return;
            case 20:
                // Any failure while storing the record is ignored
                try {
                    if (((EventStore) this.arg).insertStatement == null) {
                        this.arg.getClass();
                        throw null;
                    }
                    ((EventStore) this.arg).insertStatement.clearBindings();
                    ((EventStore) this.arg).insertStatement.bindString(1, ((EventRecord) this.target).name);
                    ((EventStore) this.arg).insertStatement.bindString(2, ((EventRecord) this.target).value);
                    ((EventStore) this.arg).insertStatement.bindLong(3, ((EventRecord) this.target).start);
                    ((EventStore) this.arg).insertStatement.bindLong(4, ((EventRecord) this.target).end);
                    ((EventStore) this.arg).insertStatement.bindString(5, ((EventRecord) this.target).extra);
                    ((EventStore) this.arg).insertStatement.executeInsert();
                } catch (Throwable ignored) {
                }
                return;
            case 21:
                PdfRenderHandler renderHandler = (PdfRenderHandler) this.arg;
                RenderedPart renderedPart = (RenderedPart) this.target;
                PDFView pdfView = renderHandler.pdfView;
                // The state moves from LOADED to SHOWN, so the render listener is checked only for
                // the first part delivered after a load.
                if (pdfView.m == PageNumberHandler.LOADED) {
                    pdfView.m = PageNumberHandler.SHOWN;
                    PdfCallbacks callbacks = pdfView.r;
                    int pageCount = pdfView.g.c;
                    ObjectChecks.check(callbacks.renderListener);
                }
                // Thumbnail parts go to d.d; other parts are queued into the priority queue under
                // the cache lock, after g runs.
                if (renderedPart.thumbnail) {
                    pdfView.d.d(renderedPart);
                } else {
                    androidx.fragment.app.h_2 cacheManager = pdfView.d;
                    synchronized (cacheManager.d) {
                        cacheManager.g();
                        ((PriorityQueue) cacheManager.b).offer(renderedPart);
                    }
                }
                // Redraws the view so the new part appears.
                pdfView.invalidate();
                return;
            case 22:
                PdfRenderHandler failedHandler = (PdfRenderHandler) this.arg;
                PageRenderingException pageRenderingException = (PageRenderingException) this.target;
                PdfCallbacks errorCallbacks = failedHandler.pdfView.r;
                int failedPage = pageRenderingException.a;
                pageRenderingException.getCause();
                ObjectChecks.check(errorCallbacks.pageErrorListener);
                // Logs the failed page number with the exception's cause.
                Log.e("PDFView", "Cannot open page " + pageRenderingException.a, pageRenderingException.getCause());
                return;
            case 23:
                ResultCallback resultCallback = (ResultCallback) this.arg;
                Future pendingFuture = (Future) this.target;
                Object value;
                try {
                    // The ExecutionException catch passes on its cause rather than the wrapper;
                    // RuntimeException and Error pass on as thrown.
                    value = AppUtils.getUninterruptibly(pendingFuture);
                } catch (ExecutionException executionFailure) {
                    resultCallback.onFailure(executionFailure.getCause());
                    return;
                } catch (RuntimeException | Error th6) {
                    resultCallback.onFailure(th6);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess is never routed to
                // onFailure.
                resultCallback.onSuccess(value);
                return;
            case 24:
                // Runs the cleanup of each collected reference while any are still registered
                ReferenceQueue<Object> referenceQueue = (ReferenceQueue) this.target;
                // The set in arg is checked only between removals, so the loop can stay blocked in
                // remove after the set has emptied.
                while (!((Set) this.arg).isEmpty()) {
                    try {
                        CleanupReference reference = (CleanupReference) referenceQueue.remove();
                        // Cleanup runs only when this call removes the reference from its
                        // registry, so a reference already removed elsewhere is skipped.
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                            reference.cleanup.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            case 25:
                Callable callable = (Callable) this.target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.arg;
                Object callResult;
                try {
                    callResult = callable.call();
                } catch (MlKitException mlKitException) {
                    taskCompletionSource.setException(mlKitException);
                    return;
                } catch (Exception callFailure) {
                    taskCompletionSource.setException(new MlKitException(callFailure));
                    return;
                }
                taskCompletionSource.setResult(callResult);
                return;
            case 26:
                ((TaskQueue) this.arg).dispatch((QueuedTask) this.target);
                return;
            case 27:
                ((TaskQueue) this.target).dispatch((StreamItem) this.arg);
                return;
            default:
                int executed = 0;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th7) {
                        // A failing task is passed to k0_2.Q and the loop goes on to the next
                        // task.
                        k0_2.Q(EmptyContext.INSTANCE, th7);
                    }
                    BoundedDispatcher dispatcher = (BoundedDispatcher) this.arg;
                    AtomicIntegerFieldUpdater workerCount = BoundedDispatcher.workerCount;
                    Runnable next = dispatcher.nextTask();
                    // With no task left, the worker stops.
                    if (next == null) {
                        return;
                    }
                    this.target = next;
                    // Counts tasks fetched after the first. Once 16 tasks have run, the 17th is
                    // fetched and executed reaches 16, so the check first fires while that 17th
                    // task is held in target, still unrun.
                    executed++;
                    // After 16 tasks the worker hands itself back to the delegate if it asks for it
                    if (executed >= 16 && dispatcher.delegate.isDispatchNeeded(dispatcher)) {
                        dispatcher.delegate.dispatch(dispatcher, this);
                        return;
                    }
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 23:
                // Builds a description from the class's simple name and one entry holding the
                // callback, linked in after the builder's current tail.
                DescriptionBuilder builder = new DescriptionBuilder(TaskRunnable.class.getSimpleName(), 0);
                ResultCallback callback = (ResultCallback) this.arg;
                DescriptionEntry entry = new DescriptionEntry();
                ((DescriptionEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = callback;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs the task in arg, then asks the SerialRunner in target to schedule its next task.
     */
    private void runAndRelease() {
        try {
            ((Runnable) this.arg).run();
        } finally {
            // Sits in finally, so a task that throws still lets the next one be scheduled; the
            // call is made while holding the runner's lock.
            synchronized (((SerialRunner) this.target).lock) {
                ((SerialRunner) this.target).scheduleNext();
            }
        }
    }

    /**
     * Takes arg first and kind last, the reverse of the other constructor's order.
     */
    public TaskRunnable(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.arg = obj;
        this.target = obj2;
    }
}
