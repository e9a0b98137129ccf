/*
 * Creates each thread for the font executor as a FontThread carrying a fixed name prefix and
 * priority value 10.
 */
package app.fonts;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final int priority;

    public FontThreadFactory() {
        this.namePrefix = "fonts-androidx";
        this.priority = 10;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new FontThread(runnable, this.namePrefix, this.priority);
    }
}
