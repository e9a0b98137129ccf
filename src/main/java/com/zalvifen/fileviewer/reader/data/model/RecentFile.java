/*
 * Pairs a non-null file path with a long time stamp. The one-argument constructor uses 0 for the
 * time.
 */
package com.zalvifen.fileviewer.reader.data.model;

import app.util.CommonUtilsKt;

public final class RecentFile {

    private final String path;
    private final long time;

    public RecentFile(String path) {
        this(path, 0L);
    }

    public final String getPath() {
        return this.path;
    }

    public final long getTime() {
        return this.time;
    }

    public RecentFile(String path, long time) {
        CommonUtilsKt.checkNotNullParameter(path, "path");
        this.path = path;
        this.time = time;
    }
}
