/*
 * Builds two int lookup tables indexed by enum ordinal. In the downloader table MEDIA_IN_PROGRESS
 * maps to 1 and MEDIA_COMPLETE to 2, in the uploader table MEDIA_COMPLETE maps to 1, and every
 * other state reads 0. Each store is wrapped so that a NoSuchFieldError for a missing constant
 * leaves its slot at 0.
 */
package com.artifex.sonui;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpUploader;

class AppFileGoogleDrive$3 {
    static final int[] $SwitchMap$rd$b_2 = new int[MediaHttpDownloader.DownloadState.values().length];
    static final int[] $SwitchMap$rd$a_2;

    static {
        try {
            $SwitchMap$rd$b_2[MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$rd$b_2[MediaHttpDownloader.DownloadState.MEDIA_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$rd$a_2 = new int[MediaHttpUploader.UploadState.values().length];
        try {
            $SwitchMap$rd$a_2[MediaHttpUploader.UploadState.MEDIA_COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
