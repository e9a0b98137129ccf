/*
 * A coroutine body that opens a document in the main document screen and then starts a document
 * scan. It prefers an already resolved DocFile and otherwise opens by uri. The file, activity and
 * uri are captured at construction, and both create and invoke copy them into a new instance. That
 * instance runs to completion without suspending.
 */
package app.launch2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.documents.DocScanner;
import kotlin.jvm.functions.Function2;
import app.launch.DocumentUtils;
import com.documentreader.documentviewer.office.R;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

public final class OpenFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile docFile;
    public final MainDocumentActivity activity;
    public final Uri uri;

    public OpenFileCoroutine(DocFile docFile, MainDocumentActivity activity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.docFile = docFile;
        this.activity = activity;
        this.uri = uri;
    }

    private static Continuation createCoroutine(DocFile docFile, MainDocumentActivity mainDocumentActivity, Uri uri, Continuation continuation) {
        return new OpenFileCoroutine(docFile, mainDocumentActivity, uri, continuation);
    }

    /**
     * The receiver obj is ignored, and the body always starts from Unit as its result value.
     */
    private static Object runCoroutine(DocFile docFile, MainDocumentActivity mainDocumentActivity, Uri uri, Object obj, Continuation continuation) {
        return ((OpenFileCoroutine) createCoroutine(docFile, mainDocumentActivity, uri, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return runCoroutine(this.docFile, this.activity, this.uri, obj, (Continuation) obj2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return createCoroutine(this.docFile, this.activity, this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocFile file = this.docFile;
        // A non-null docFile wins even when uri is also set, and the uri is consulted only when
        // docFile is null.
        if (file != null) {
            DocumentUtils.openDocFile(this.activity, file, R.color.primary1, false);
        } else {
            // Opening by uri uses the same colour resource as the file branch, along with fixed
            // flags and a null argument whose meaning is defined in DocumentUtils.
            DocumentUtils.openDocumentWithOptions(this.activity, this.uri, 0, false, false, true, R.color.primary1, null, false);
        }
        // The scan starts on either branch, but only after the open call has returned, with false
        // passed through.
        DocScanner.INSTANCE.startScan(false);
        return Unit.INSTANCE;
    }
}
