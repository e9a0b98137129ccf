/*
 * Mutable holder for a single RetainedState reference.
 */
package app.compat;

import lifecycle.RetainedState;

public final class StateHolder {
    public RetainedState state;
}
