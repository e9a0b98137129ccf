/*
 * A coroutine body that closes the activity's alert dialog and then opens a document. It uses the
 * DocFile found in the shared ObjectRef when there is one; when that is null, it falls back to
 * opening the raw URI with fixed options. invoke builds a fresh instance through create and runs
 * its body straight away, and that body has no suspension point.
 */
package app.launch2;

import android.net.Uri;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.documents.DocScanner;
import app.launch.DocumentUtils;
import com.documentreader.documentviewer.office.R;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OpenDocumentUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainDocumentActivity activity;
    /**
     * The caller shares this reference, and whatever it holds in element when the body runs
     * decides which branch is taken.
     */
    public final Ref.ObjectRef result;
    public final Uri uri;

    public OpenDocumentUriCoroutine(Uri uri, MainDocumentActivity mainDocumentActivity, Continuation continuation, Ref.ObjectRef result) {
        super(2, continuation);
        this.activity = mainDocumentActivity;
        this.result = result;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        OpenDocumentUriCoroutine continuation = (OpenDocumentUriCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke can run it directly and return Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Ref.ObjectRef recordFile = this.result;
        // create copies the URI, activity and shared reference into a new instance bound to the
        // given continuation; the reference itself is passed on, not its current value.
        return new OpenDocumentUriCoroutine(uri, this.activity, continuation, recordFile);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int defaultState = MainDocumentActivity.defaultState;
        AppActivity activity = this.activity;
        // The dialog is dismissed before either branch, so it closes whether a record was found or
        // not.
        activity.getDialogAlertControl().dismiss();
        DocFile file = (DocFile) this.result.element;
        if (file != null) {
            DocumentUtils.openDocFile(activity, file, R.color.primary1, false);
            // The scan runs only after a known file was opened, not on the URI fallback.
            DocScanner.INSTANCE.startScan(false);
        } else {
            DocumentUtils.openDocumentWithOptions(this.activity, uri, 0, false, false, true, R.color.primary1, null, true);
        }
        return Unit.INSTANCE;
    }
}
