/*
 * Base class for WorkManager constraint checks. It holds a required tracker. Subclasses report a
 * priority, whether a WorkSpec needs the constraint, and whether a tracked value leaves it unmet
 * (true means unmet).
 */
package app.constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.util.CommonUtilsKt;

import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        CommonUtilsKt.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getPriority();

    public abstract boolean isConstrained(WorkSpec workSpec);

    public abstract boolean matchesValue(Object obj);
}
