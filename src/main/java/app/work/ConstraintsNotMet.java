/*
 * Constraints state carrying an int reason, with equality and hashing based on that reason alone.
 */
package app.work;

public final class ConstraintsNotMet extends ConstraintsState {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        // The hash is the reason itself, which keeps it consistent with equals.
        return this.reason;
    }

    @Override
    public final String toString() {
        return textutil.StringBuilderHelper.appendClosing(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
