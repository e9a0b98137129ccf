// Stand-in for the document engine (com.artifex.sonui), which is not served: an output stream that
// reports how many bytes have gone through it (a cloud download's progress).
package com.artifex.sonui;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream {
    public interface ProgressListener {
        void onProgress(long transferredSize, long totalSize);
    }

    private final long totalSize;
    private final ProgressListener listener;
    private long transferred;

    public ProgressOutputStream(long totalSize, OutputStream out, ProgressListener listener) {
        super(out);
        this.totalSize = totalSize;
        this.listener = listener;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        progress(1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        progress(len);
    }

    private void progress(long count) {
        transferred += count;
        if (listener != null) listener.onProgress(transferred, totalSize);
    }
}
