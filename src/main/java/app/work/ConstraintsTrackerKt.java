/*
 * Starts tracking a work spec's constraints in a coroutine and returns the job it runs under.
 * trackConstraints creates a fresh job and passes it with the dispatcher to n_2.t, which yields
 * the scope. It then launches a TrackConstraintsTask in that scope, which is given the tracker,
 * the work spec and the listener.
 */
package app.work;

import androidx.work.Logger;

import com.facebook.appevents.n_2;

import constraints.WorkConstraintsTracker;

import coroutine.CoroutineBuilders;

import app.util.CommonUtilsKt;
import app.util.CoroutineScopes;

import workspec.WorkSpec;

import app.coroutines2.JobImpl;
import app.coroutines2.ExecutorHolder;

public abstract class ConstraintsTrackerKt {
    public static final String TAG;

    static {
        // tagWithPrefix gives the tag the same prefix as the library's other log tags.
        String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
        CommonUtilsKt.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }

    public static final JobImpl trackConstraints(WorkConstraintsTracker tracker, WorkSpec workSpec, ExecutorHolder dispatcher, ConstraintsListener constraintsListener) {
        // tracker, dispatcher and listener must not be null. workSpec is not checked and is passed
        // on as given.
        CommonUtilsKt.checkNotNullParameter(tracker, "<this>");
        CommonUtilsKt.checkNotNullParameter(dispatcher, "dispatcher");
        CommonUtilsKt.checkNotNullParameter(constraintsListener, "listener");
        // The job is created here rather than inside launch, so the caller gets it back even
        // before the task starts running.
        JobImpl job = new JobImpl(null);
        CoroutineBuilders.launch(CoroutineScopes.create(n_2.t(dispatcher, job)), null, null, new TrackConstraintsTask(tracker, workSpec, constraintsListener, null), 3);
        return job;
    }
}
