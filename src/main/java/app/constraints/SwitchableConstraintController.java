/*
 * One controller covers five constraints, picked by mode: 0 charging, 1 battery not low, 2
 * connected network, 3 unmetered network, and any other value storage not low. Mode drives three
 * switches, so the tracker's value type must match: modes 2 and 3 read NetworkState, all others
 * read Boolean.
 */
package app.constraints;

import android.os.Build;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.util.CommonUtilsKt;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.model.WorkSpec;

public final class SwitchableConstraintController extends ConstraintController {
    public final int mode;
    public final int priority;

    /**
     * Battery-not-low shortcut with mode 1 and priority 5. Passing mode 1 to the other constructor
     * gives priority 6 instead.
     */
    public SwitchableConstraintController(BatteryNotLowTracker tracker) {
        super(tracker);
        this.mode = 1;
        CommonUtilsKt.checkNotNullParameter(tracker, "tracker");
        this.priority = 5;
    }

    public SwitchableConstraintController(ConstraintTracker tracker, int mode) {
        super(tracker);
        this.mode = mode;
        CommonUtilsKt.checkNotNullParameter(tracker, "tracker");
        // Modes 2 and 3 get priority 7 and mode 4 gets 9. Every other mode, including 0, 1, values
        // above 4 and negatives, gets 6.
        if (mode == 2) {
            this.priority = 7;
        } else if (mode == 3) {
            this.priority = 7;
        } else if (mode != 4) {
            this.priority = 6;
        } else {
            this.priority = 9;
        }
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        boolean result = true;
        switch (this.mode) {
            case 0:
                return workSpec.constraints.requiresCharging();
            case 1:
                return workSpec.constraints.requiresBatteryNotLow();
            case 2:
                if (workSpec.constraints.getRequiredNetworkType() != NetworkType.CONNECTED) {
                    result = false;
                }
                return result;
            case 3:
                NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
                // UNMETERED always counts here. TEMPORARILY_UNMETERED counts only on API 30+, so
                // that type on API 29 returns false.
                if (networkType != NetworkType.UNMETERED && (Build.VERSION.SDK_INT < 30 || networkType != NetworkType.TEMPORARILY_UNMETERED)) {
                    result = false;
                }
                return result;
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public final boolean matchesValue(Object obj) {
        switch (this.mode) {
            case 0:
                return negate((Boolean) obj);
            case 1:
                return negate((Boolean) obj);
            case 2:
                return matchesNetworkState((NetworkState) obj);
            case 3:
                return matchesNetworkState((NetworkState) obj);
            // Mode 4 and any other value read a Boolean. A null value throws when unboxed for
            // negate.
            default:
                return negate((Boolean) obj);
        }
    }

    public final boolean matchesNetworkState(NetworkState networkState) {
        switch (this.mode) {
            case 2:
                CommonUtilsKt.checkNotNullParameter(networkState, "value");
                boolean connected = networkState.isConnected();
                // Mode 2 from API 26 also needs the network to be validated, so a connected but
                // unvalidated network is unmet. Older devices check connectivity only.
                return Build.VERSION.SDK_INT >= 26 ? !connected || !networkState.isValidated() : !connected;
            default:
                CommonUtilsKt.checkNotNullParameter(networkState, "value");
                // Reached for mode 3: unmet when disconnected or metered, with no API level check.
                return !networkState.isConnected() || networkState.isMetered();
        }
    }

    /**
     * Every branch inverts the flag, so a true tracker value means the constraint is met.
     */
    public final boolean negate(boolean value) {
        switch (this.mode) {
            case 0:
                return !value;
            case 1:
                return !value;
            default:
                return !value;
        }
    }
}
