/*
 * Immutable event value that wraps one File; equality, hash and string form all come from that
 * single file, so two events built from equal files compare equal and hash alike.
 */
package events;

import java.io.File;

import app.util.CommonUtilsKt;

public final class BlockFileEvent {
    public final File f;

    public BlockFileEvent(File f) {
        CommonUtilsKt.checkNotNullParameter(f, "f");
        this.f = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlockFileEvent)) {
            return false;
        } else {
            BlockFileEvent event = (BlockFileEvent) other;

            if (!CommonUtilsKt.areEqual(this.f, event.f)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // hashCode calls f.hashCode() without a null check, so the event needs a non-null file.
        return this.f.hashCode();
    }

    @Override
    public final String toString() {
        return "BlockFileEvent(f=" + this.f + ')';
    }
}
