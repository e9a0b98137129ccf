/*
 * Runs with the clicked view, which it ignores, on the activity's signatureView: kind 0 clears it,
 * and any other kind saves it. A save writes the file through SignatureUtils.save, posts a
 * FileEvent with it on the default EventBus, then finishes the activity. If the write throws
 * IOException, the error is logged, a toast is shown and the screen stays open. Every path returns
 * Unit.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.util.Log;
import android.widget.Toast;

import com.documentreader.documentviewer.office.R;

import events.FileEvent;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * The signature screen's actions: kind 0 clears the drawing; kind 1 saves it to
 * Documents/SignatureData_Ex, tells the signing screen (FileEvent) and closes.
 */
public final class SignatureClickListener implements Function1 {
    public final SignatureActivity activity;
    /**
     * 0 means clear; every other value means save.
     */
    public final int kind;

    public SignatureClickListener(SignatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        SignatureView signatureView = this.activity.signatureView;
        // Nothing happens if the activity has no signature view yet.
        if (signatureView == null) {
            return Unit.INSTANCE;
        }
        if (this.kind == 0) {
            signatureView.clear();
            return Unit.INSTANCE;
        }
        // Nothing drawn: nothing to save.
        if (signatureView.isEmpty()) {
            return Unit.INSTANCE;
        }
        try {
            File file = SignatureUtils.save(signatureView);
            EventBus.getDefault().post(new FileEvent(file));
            // The screen finishes only after the file is written and the event is posted.
            this.activity.finish();
        } catch (IOException e) {
            Log.e("SignatureActivity", "save failed", e);
            Toast.makeText(this.activity, R.string.sodk_editor_save_error, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
