/*
 * Pairs an AsyncTask with a list, both fixed at construction, as the holder for upload progress
 * callbacks. progressChanged receives the MediaHttpUploader and reads the upload-state table from
 * AppFileGoogleDrive$3.
 */
package com.artifex.sonui;

import android.os.AsyncTask;

import java.util.ArrayList;

import com.google.api.client.googleapis.media.MediaHttpUploader;

class AppFileGoogleDrive$UploadProgress
{
    final AsyncTask task;
    final ArrayList list;

    public void progressChanged(MediaHttpUploader uploader)
    {
            int[] states = AppFileGoogleDrive$3.$SwitchMap$rd$a_2;
            throw new NullPointerException();
    }

    public AppFileGoogleDrive$UploadProgress(AsyncTask task, ArrayList list) {
        this.task = task;
        this.list = list;
    }
}
