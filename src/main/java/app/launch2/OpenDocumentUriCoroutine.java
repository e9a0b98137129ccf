package app.launch2;

import android.net.Uri;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.coroutines.CoroutineState;
import app.documents.DocScanner;
import app.launch.DocumentUtils;
import app.coroutines2.JobScope;
import continuations.ContinuationHandle;
import functions.ItemActionListener;
import helpers.CoroutineBuilders;
import refs.ValueHolder;
import runtime.UnitResult;
import suspending.SuspendBlock;

/**
 * One-shot coroutine that opens a document after a lookup. The holder decides between opening a
 * known file and opening by URI.
 */
public final class OpenDocumentUriCoroutine extends SuspendBlock implements ItemActionListener {
    public final MainDocumentActivity activity;
    public final ValueHolder result;
    public final Uri uri;

    public OpenDocumentUriCoroutine(Uri uri, MainDocumentActivity mainDocumentActivity, ContinuationHandle continuation, ValueHolder result) {
        super(2, continuation);
        this.activity = mainDocumentActivity;
        this.result = result;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh copy for this run and executes it at once; the body never suspends.
        OpenDocumentUriCoroutine continuation = (OpenDocumentUriCoroutine) create((JobScope) scope, (ContinuationHandle) completion);
        UnitResult unit = UnitResult.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        ValueHolder recordFile = this.result;
        // Copies share the same holder, so they see the result stored in it.
        return new OpenDocumentUriCoroutine(uri, this.activity, continuation, recordFile);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure.
        CoroutineBuilders.throwOnFailure(obj);
        int defaultState = MainDocumentActivity.defaultState;
        AppActivity activity = this.activity;
        // The dialog is dismissed first, whichever way the document opens.
        activity.getDialogAlertControl().dismiss();
        DocFile file = (DocFile) this.result.value;
        if (file != null) {
            DocumentUtils.openDocFile(activity, file, 0, true, 46);
            // A known file triggers a new scan without the loading flag.
            DocScanner.INSTANCE.startScan(false);
        } else {
            // With no matching file, the document is opened straight from the URI.
            DocumentUtils.openDocumentWithOptions(this.activity, uri, 0, false, false, true, 0, null, true, 222);
        }
        return UnitResult.INSTANCE;
    }
}
