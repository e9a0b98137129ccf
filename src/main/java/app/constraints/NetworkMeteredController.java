/*
 * Decides whether a WorkSpec that asks for a metered network can run, given the current network
 * state from its tracker. On API 26 and up the constraint holds only on a connected, metered
 * network. On older devices only connectivity is checked.
 */
package app.constraints;

import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.util.CommonUtilsKt;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {
    public static final String tag;
    public final int priority;

    static {
        String prefixedTag = Logger.tagWithPrefix("NetworkMeteredCtrlr");
        CommonUtilsKt.checkNotNullWithName(prefixedTag, "tagWithPrefix(\"NetworkMeteredCtrlr\")");
        tag = prefixedTag;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
        CommonUtilsKt.checkNotNullParameter(tracker, "tracker");
        // Priority 7 is the value ConstraintsNotMet carries when this check fails.
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean matchesValue(Object obj) {
        // A tracked value that is not a NetworkState throws ClassCastException here.
        NetworkState networkState = (NetworkState) obj;
        CommonUtilsKt.checkNotNullParameter(networkState, "value");
        boolean connected = networkState.isConnected();
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(tag, "Metered network constraint is not supported before API 26, only checking for connected state.");
            // Below API 26 metering is ignored, so any connected network is met, and the debug
            // line is logged on every check.
            return !connected;
        }
        // Unmet when disconnected or not metered. Connected and metered gives false (met);
        // connected on an unmetered network gives true (unmet).
        return !connected || !networkState.isMetered();
    }
}
