/*
 * Decides whether a WorkSpec that asks for a not-roaming network can run, given the current
 * network state. From API 24 the constraint holds only when connected and not roaming. On older
 * devices only connectivity counts.
 */
package app.constraints;

import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.util.CommonUtilsKt;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String tag;
    public final int priority;

    static {
        String prefixedTag = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
        CommonUtilsKt.checkNotNullWithName(prefixedTag, "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
        tag = prefixedTag;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        CommonUtilsKt.checkNotNullParameter(tracker, "tracker");
        // Priority 7 is what ConstraintsNotMet carries when this check fails.
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean matchesValue(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        CommonUtilsKt.checkNotNullParameter(networkState, "value");
        boolean connected = networkState.isConnected();
        // Below API 24 roaming is not examined, so any connected network satisfies the constraint,
        // and the debug message is logged on each check.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(tag, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !connected;
        }
        // Unmet when disconnected or roaming. Connected and not roaming yields false (met);
        // connected while roaming yields true (unmet).
        return !connected || !networkState.isNotRoaming();
    }
}
