/*
 * Callback that receives a constraints state for a given work spec.
 */
package app.work;

import workspec.WorkSpec;

public interface ConstraintsListener {
    void onConstraintsChanged(WorkSpec workSpec, ConstraintsState state);
}
