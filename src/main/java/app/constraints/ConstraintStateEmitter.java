/*
 * Turns each value from a controller's tracker into a constraints state and pushes it into a
 * channel without suspending.
 */
package app.constraints;

import app.work.ConstraintsMet;
import app.work.ConstraintsNotMet;
import app.work.ConstraintsState;

import app.channels.ProducerChannel;
import app.channels.StateChannel;

public final class ConstraintStateEmitter {
    public final ConstraintController controller;
    public final StateChannel subject;

    public ConstraintStateEmitter(ConstraintController controller, StateChannel subject) {
        this.controller = controller;
        this.subject = subject;
    }

    public final void emitState(Object obj) {
        ConstraintController constraintController = this.controller;
        // A true matchesValue means unmet, so the state carries the controller's priority. For
        // example, a metered controller seeing a disconnected network yields ConstraintsNotMet(7).
        // Otherwise the shared ConstraintsMet singleton is sent, and the trySend result below is
        // not checked.
        ConstraintsState constraintsState = constraintController.matchesValue(obj) ? new ConstraintsNotMet(constraintController.getPriority()) : ConstraintsMet.INSTANCE;
        ((ProducerChannel) this.subject).trySend(constraintsState);
    }
}
