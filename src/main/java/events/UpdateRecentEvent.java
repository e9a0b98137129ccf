/*
 * Field-less event where every instance equals every other, and the constant hash and fixed text
 * keep that consistent.
 */
package events;

public final class UpdateRecentEvent {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateRecentEvent)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1231;
    }

    @Override
    public final String toString() {
        return "UpdateRecentEvent(isBoolean=true)";
    }
}
