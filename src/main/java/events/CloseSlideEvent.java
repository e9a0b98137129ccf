/*
 * Event value carrying a page number; equality compares only the page, and the text form is built
 * through a helper that appends the page after the fixed prefix.
 */
package events;

import prefs.FileNameUtils;

public final class CloseSlideEvent {
    public final int page;

    public CloseSlideEvent(int page) {
        this.page = page;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CloseSlideEvent)) {
            return false;
        } else {
            CloseSlideEvent event = (CloseSlideEvent) other;

            if (this.page != event.page) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The page itself serves as the hash, which stays consistent with equals because both use
        // only page.
        return this.page;
    }

    @Override
    public final String toString() {
        return FileNameUtils.appendIntWithSuffix(new StringBuilder("CloseSlideEvent(page="), this.page, ")");
    }
}
