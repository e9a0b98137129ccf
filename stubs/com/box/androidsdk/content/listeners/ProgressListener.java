// Stand-in for the Box Android SDK (not served): transfer progress callback.
package com.box.androidsdk.content.listeners;

public interface ProgressListener {
    void onProgress(long numBytes, long totalBytes);
}
