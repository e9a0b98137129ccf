package com.zalvifen.fileviewer.reader.feature.handlefile.view;

import android.os.Bundle;

import com.artifex.sonui.editor.AppNUIActivityEx;

import app.handlers.LoadingDialog;
import prefs.SharedPrefs;

/**
 * The app's base of the document screens (viewer and editor) on the engine's activity: the
 * injected preferences, the loading dialog, and the viewer's search and startup state.
 */
public abstract class DocBaseActivity extends AppNUIActivityEx {
    public SharedPrefs sharedPref;
    public LoadingDialog dialogAlertControl;
    /** Set once the startup dialogs have been scheduled (DelayedActionScheduler). */
    public boolean startupScheduled;
    public boolean isMatchCase;
    public boolean isWholeWord;
    /** Set when a page jump went to the PDF view. */
    public boolean isJumped;
    /** Set when the engine reported a load error (ExportCallback). */
    public boolean isResumedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogAlertControl = new LoadingDialog(this);
    }

    /** The error sheet (ErrorDialogFragment2) was closed: the document could not be shown. */
    public void onDismissed() {
        focusFinish();
    }
}
