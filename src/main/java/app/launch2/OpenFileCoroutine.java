package app.launch2;

import android.net.Uri;

import app.common.NoResult;
import app.continuation.Resumable;
import app.coroutines.CoroutineState;
import app.documents.DocScanner;
import app.functions.ItemActionListener;
import app.launch.DocumentUtils;
import app.result.CoroutineBuilders;
import app.suspend.SuspendTask;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

/**
 * Coroutine body that opens a document, then starts a scan. It never suspends: invokeSuspend
 * always returns NoResult.VALUE.
 */
public final class OpenFileCoroutine extends SuspendTask implements ItemActionListener {
    public final DocFile docFile;
    public final MainDocumentActivity activity;
    public final Uri uri;

    public OpenFileCoroutine(DocFile docFile, MainDocumentActivity activity, Uri uri, Resumable continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.activity = activity;
        this.uri = uri;
    }

    private static Resumable createCoroutine(DocFile docFile, MainDocumentActivity mainDocumentActivity, Uri uri, Resumable continuation) {
        return new OpenFileCoroutine(docFile, mainDocumentActivity, uri, continuation);
    }

    private static Object runCoroutine(DocFile docFile, MainDocumentActivity mainDocumentActivity, Uri uri, Object obj, Resumable continuation) {
        // Each invoke builds a fresh instance, so runs share no state; the first argument is
        // ignored.
        return ((OpenFileCoroutine) createCoroutine(docFile, mainDocumentActivity, uri, continuation)).invokeSuspend(NoResult.VALUE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return runCoroutine(this.docFile, this.activity, this.uri, obj, (Resumable) obj2);
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return createCoroutine(this.docFile, this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineBuilders.throwOnFailure(obj);
        DocFile file = this.docFile;
        // docFile takes precedence, and the uri is used only when docFile is null, so uri may be
        // null whenever a file is given.
        if (file != null) {
            DocumentUtils.openDocFile(this.activity, file, 0, false, 110);
        } else {
            DocumentUtils.openDocumentWithOptions(this.activity, this.uri, 0, false, false, true, 0, null, false, 478);
        }
        // Runs on both paths, after the open request.
        DocScanner.INSTANCE.startScan(false);
        return NoResult.VALUE;
    }
}
