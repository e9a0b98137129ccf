/*
 * Packs many small posted jobs into one Runnable, with target, argOne and argTwo holding whatever
 * the branch chosen in run() needs, so their types depend on kind. Branches cover typeface
 * delivery, running a Callable and posting its result back through a Handler, fragment operation
 * steps, starting queued work, reading a work spec into a WorkInfo, client callbacks, a web load
 * timeout, launching an auth intent, stepping a header fling, moving an overlay anchor, and
 * sending a report followed by a throttling delay.
 */
package app.fonts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.s1_2;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;

import app.anchor.AnchoredOverlay;
import app.behavior.FlingHeaderBehavior;
import app.client.ClientCommand;
import app.client.ClientHost;
import app.client.ClientQuery;
import app.client.ClientResults;
import app.client.ClientWorker;
import app.concurrent.SettableResult;
import app.core.WrappedTarget;
import app.db.PooledQuery;
import app.db.SqlDatabase;
import app.docviewer.TaskEventHandler;
import app.function.ValueConsumer;
import app.intents.IntentChecks;
import app.listener.QueryListener;
import app.model.StartExtras;
import app.model.WorkSpecQueries;
import app.model.WorkSpecRow;
import app.params.ParamHolder;
import app.reportdata.QueuedReport;
import app.reports.ReportQueue;
import app.support2.UriProvider;
import app.typeface.CoroutineBuilders;
import app.util.CommonUtilsKt;
import app.web.TimeoutWebClient;
import app.workimpl.AppSettings;
import app.workimpl.WorkProcessor;
import app.workimpl.WorkRuntime;
import app.workimpl.WorkToken;

import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

// A single Runnable whose "kind" selects which of several posted tasks it performs.
public final class MultiTask implements Runnable {
    public int kind;
    public final Object target;
    public final Object argOne;
    public final Object argTwo;

    /**
     * Stores arguments as target, argOne, argTwo; the ClientHost constructor below stores its
     * three in a different order.
     */
    public MultiTask(Object target, Object argOne, Object argTwo, int kind) {
        this.kind = kind;
        this.target = target;
        this.argOne = argOne;
        this.argTwo = argTwo;
    }

    /**
     * Completes the SettableResult in argOne with the WorkInfo read for the UUID, or with the
     * Throwable if the read fails, so the waiting side always gets an outcome.
     */
    public final void deliver() {
        SettableResult completer = (SettableResult) this.argOne;
        try {
            completer.set(queryWorkSpec());
        } catch (Throwable t) {
            completer.setException(t);
        }
    }

    public final WorkInfo queryWorkSpec() {
        // argTwo holds the runtime whose database is read; target holds the UUID of the wanted
        // work spec.
        WorkSpecQueries workSpecDao = ((WorkRuntime) this.argTwo).workDatabase.workSpecQueries();
        String workSpecId = ((UUID) this.target).toString();
        workSpecDao.getClass();
        PooledQuery acquire = PooledQuery.acquire(1, "SELECT id, state, output, run_attempt_count, generation, required_network_type, requires_charging,requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id=?");
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        SqlDatabase roomDatabase = workSpecDao.database;
        // The read must run off the main thread, and the row, its tags and its progress are all
        // read inside one transaction.
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            Cursor query = com.bumptech.glide.d_2.L(roomDatabase, acquire, true);
            try {
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                // First pass: one empty list per distinct id in each map, so duplicate ids share a
                // single entry; loadTags and loadProgress then fill these lists.
                while (query.moveToNext()) {
                    String string = query.getString(0);
                    if (((ArrayList) hashMap.get(string)) == null) {
                        hashMap.put(string, new ArrayList());
                    }
                    String string2 = query.getString(0);
                    if (((ArrayList) hashMap2.get(string2)) == null) {
                        hashMap2.put(string2, new ArrayList());
                    }
                }
                query.moveToPosition(-1);
                workSpecDao.loadTags(hashMap);
                workSpecDao.loadProgress(hashMap2);
                WorkSpecRow workSpec = null;
                // Only the first row becomes a WorkSpecRow; with no row the method returns null.
                if (query.moveToFirst()) {
                    ArrayList tags = (ArrayList) hashMap.get(query.getString(0));
                    ArrayList progress = (ArrayList) hashMap2.get(query.getString(0));
                    // Arguments do not follow column order: columns 13 to 15 (initial delay,
                    // interval, flex) come before the Constraints built from columns 5 to 12,
                    // while run_attempt_count (3) and generation (4) come later. Integer flags
                    // become true when non-zero.
                    workSpec = new WorkSpecRow(query.isNull(0) ? null : query.getString(0), AppSettings.toState(query.getInt(1)), Data.fromByteArray(query.isNull(2) ? null : query.getBlob(2)), query.getLong(13), query.getLong(14), query.getLong(15), new Constraints(AppSettings.toNetworkType(query.getInt(5)), query.getInt(6) != 0, query.getInt(7) != 0, query.getInt(8) != 0, query.getInt(9) != 0, query.getLong(10), query.getLong(11), AppSettings.toContentUriTriggers(query.isNull(12) ? null : query.getBlob(12))), query.getInt(3), AppSettings.toBackoffPolicy(query.getInt(16)), query.getLong(17), query.getLong(18), query.getInt(19), query.getInt(4), query.getLong(20), query.getInt(21), tags == null ? new ArrayList() : tags, progress == null ? new ArrayList() : progress);
                }
                // Marked successful only after the row is built; an exception skips this, so
                // endTransaction rolls back.
                roomDatabase.setTransactionSuccessful();
                return workSpec != null ? workSpec.toWorkInfo() : null;
            } finally {
                query.close();
                acquire.release();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void run() {
        Object result;
        Object first = this.argOne;
        switch (this.kind) {
            case 0:
                // Kind 0 applies the Typeface in argTwo to the callback wrapped in argOne, doing
                // nothing if that callback is null.
                WrappedTarget fonts = (WrappedTarget) first;
                CoroutineBuilders callback = (CoroutineBuilders) fonts.target;
                if (callback != null) {
                    callback.applyTypeface((Typeface) this.argTwo);
                    return;
                }
                return;
            case 1:
                ((ValueConsumer) first).accept(this.argTwo);
                return;
            case 2:
                // Kind 2 runs the Callable on the current thread, turning an Exception into a null
                // result, then posts a kind 1 task that hands the result to the ValueConsumer on
                // the Handler's thread.
                try {
                    result = ((Callable) first).call();
                } catch (Exception ignored) {
                    result = null;
                }
                ((Handler) this.target).post(new MultiTask(this, (ValueConsumer) this.argTwo, result, 1));
                return;
            case 3:
                List<s1_2> list = (List) first;
                s1_2 operation = (s1_2) this.argTwo;
                // Kind 3 acts only while the operation is still in the list, so a repeated post
                // removes and passes it on at most once.
                if (list.contains(operation)) {
                    list.remove(operation);
                    ((o_2) this.target).j(operation);
                    return;
                }
                return;
            case 4:
                ((n_2) first).a();
                // Logs only when FragmentManager verbose logging is on.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + ((s1_2) this.argTwo) + "has completed");
                    return;
                }
                return;
            case 5:
                ((WorkProcessor) first).startWork((WorkToken) this.argTwo, (StartExtras) this.target);
                return;
            case 6:
                deliver();
                return;
            case 7:
                ClientHost clientHost = (ClientHost) first;
                UriProvider uriProvider = (UriProvider) this.argTwo;
                ParamHolder params = (ParamHolder) this.target;
                // Kind 7 reports an error event, then passes the error result and the parameter
                // holder's string value to the provider.
                clientHost.reportEvent(24, 4, ClientResults.errorResult);
                uriProvider.onResult(ClientResults.errorResult, (String) params.value);
                return;
            case 8:
                ((ClientWorker) first).runQuery((ClientQuery) this.argTwo, (QueryListener) this.target);
                return;
            case 9:
                ((ClientWorker) first).runWithParams((UriProvider) this.target, (ParamHolder) this.argTwo);
                return;
            case 10:
                ((ClientWorker) first).runCommand((TaskEventHandler) this.target, (ClientCommand) this.argTwo);
                return;
            case 11:
                ((TimeoutWebClient) this.target).onReceivedError((WebView) ((WeakReference) this.argTwo).get(), -8, "loading timed out", (String) first);
                return;
            case 12:
                AuthActivity authActivity = (AuthActivity) this.target;
                Intent intent = AuthActivity.i;
                Log.d("com.dropbox.core.android.AuthActivity", "running startActivity in handler");
                try {
                    // Kind 12 starts the intent in argOne only when an activity resolves it;
                    // otherwise it calls AuthActivity.a with argTwo.
                    if (IntentChecks.resolveActivity(authActivity, (Intent) first) != null) {
                        authActivity.startActivity((Intent) first);
                    } else {
                        AuthActivity.a(authActivity, (String) this.argTwo);
                    }
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = AuthActivity.i;
                    Log.e("com.dropbox.core.android.AuthActivity", "Could not launch intent. User may have restricted profile", e);
                    authActivity.finish();
                    return;
                }
                authActivity.g = (String) this.argTwo;
                AuthActivity.k = null;
                AuthActivity.n = null;
                AuthActivity.o = new String[0];
                AuthActivity.p = null;
                AuthActivity.l = "www.dropbox.com";
                AuthActivity.m = null;
                return;
            case 13:
                View view = (View) this.argTwo;
                if (view != null) {
                    FlingHeaderBehavior headerBehavior = (FlingHeaderBehavior) this.target;
                    OverScroller overScroller = headerBehavior.scroller;
                    if (overScroller != null) {
                        // Kind 13 steps a fling: while the scroller still moves it applies the
                        // current Y as the header offset and reposts itself for the next animation
                        // frame, and once done it runs the closing layout calls. A null view or
                        // scroller stops without reposting.
                        if (overScroller.computeScrollOffset()) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) first;
                            headerBehavior.setHeaderOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehavior;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        CoordinatorLayout parentLayout = (CoordinatorLayout) first;
                        baseBehavior.C(parentLayout, appBarLayout);
                        if (appBarLayout.l) {
                            appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.z(parentLayout)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 14:
                AnchoredOverlay overlay = (AnchoredOverlay) this.target;
                overlay.updateAnchor((View) first, (FrameLayout) this.argTwo);
                return;
            default:
                ReportQueue reportQueue = (ReportQueue) this.target;
                QueuedReport report = (QueuedReport) first;
                // Default, used by kind 15: sends the report, clears the counter, then sleeps on
                // this thread to space out sends.
                reportQueue.sendReport(report, (TaskCompletionSource) this.argTwo);
                ((AtomicInteger) reportQueue.counterHolder.count).set(0);
                double millisPerReport = 60000.0d / reportQueue.ratePerMinute;
                double step = reportQueue.retryStep();
                // Delay is 60000 / ratePerMinute ms times backoffBase to the power of the retry
                // step, capped at one hour; for example rate 10, base 2 and step 3 give 6000 × 8 =
                // 48000 ms, logged as 48.00 s.
                double min = Math.min(3600000.0d, Math.pow(reportQueue.backoffBase, step) * millisPerReport);
                String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d)) + " s for report: " + report.reportId;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    Thread.sleep((long) min);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
        }
    }

    /**
     * Checks processor for null by parameter name; the start extras go to target.
     */
    public MultiTask(WorkProcessor processor, WorkToken token, StartExtras startStopToken) {
        this.kind = 5;
        CommonUtilsKt.checkNotNullParameter(processor, "processor");
        this.argOne = processor;
        this.argTwo = token;
        this.target = startStopToken;
    }

    public MultiTask(ClientHost errorConversion, Object second, Object third, int kind) {
        this.kind = kind;
        this.argOne = errorConversion;
        this.argTwo = second;
        this.target = third;
    }

    /**
     * argOne gets the SettableResult that deliver() later completes.
     */
    public MultiTask(WorkRuntime workManagerImpl, UUID uuid) {
        this.kind = 6;
        this.argTwo = workManagerImpl;
        this.target = uuid;
        this.argOne = new SettableResult();
    }

    /**
     * Resolves to the generic constructor, so target is the queue, argOne the report and argTwo
     * the completion source, as the default branch expects.
     */
    public MultiTask(ReportQueue crashlyticsReportDataTransport, QueuedReport report, TaskCompletionSource taskCompletionSource) {
        this(crashlyticsReportDataTransport, report, taskCompletionSource, 15);
    }
}
