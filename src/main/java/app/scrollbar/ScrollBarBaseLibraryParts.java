// Left out of the build: ScrollBarBase's read of ViewCompat's private view map (the inline expansion before setBackgroundTintList), verbatim; not reachable in androidx.core.
package app.scrollbar;

import java.util.WeakHashMap;

import app.viewcompat.ViewSupport;

final class ScrollBarBaseLibraryParts {
    static void touchViewRegistry() {
                WeakHashMap viewRegistry = ViewSupport.viewRegistry;
    }
}
