/*
 * Event carrying a display name for a save-as action; equality, hash and text form all derive from
 * that one string, so two events with the same name are equal.
 */
package events;

import app.util.CommonUtilsKt;

public final class SaveAsEvent {
    public final String displayName;

    public SaveAsEvent(String displayName) {
        CommonUtilsKt.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SaveAsEvent)) {
            return false;
        } else {
            SaveAsEvent event = (SaveAsEvent) other;

            if (!CommonUtilsKt.areEqual(this.displayName, event.displayName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // This delegates to String.hashCode, so equal names hash alike and match equals; a null
        // name would make this line throw.
        return this.displayName.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SaveAsEvent(displayName=").append(this.displayName).append(")").toString();
    }
}
