/*
 * Coroutine body run after a snapshot save: it reports a failed save with an error toast or, given
 * a saved path, shows an interstitial before handing the path to a follow-up action. The coroutine
 * machinery calls invoke, which builds a fresh instance through create and runs invokeSuspend at
 * once; the body never suspends.
 */
package app.share;

import com.zalvifen.fileviewer.reader.common.AppActivity;
import com.zalvifen.fileviewer.reader.feature.snap.SnapDocActivity;
import com.documentreader.documentviewer.office.R;

import app.launch.DocumentUtils;

import app.scan.search.ScanActionCallable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveDocumentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String savedPath;

    public final SnapDocActivity activity;

    public SaveDocumentCoroutine(SnapDocActivity snapDocActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.savedPath = str;
        this.activity = snapDocActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured activity and path into a new instance bound to the given
        // continuation, so each run has its own state.
        return new SaveDocumentCoroutine(this.activity, this.savedPath, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveDocumentCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        String str = this.savedPath;
        // A null or empty path counts as a failed save.
        if (str == null || str.length() == 0) {
            DocumentUtils.showToast(this.activity, R.string.sodk_editor_error_saving_document);
        } else {
            AppActivity.showInterstitialThen(this.activity, new ScanActionCallable(1, this.activity, this.savedPath));
        }
        return Unit.INSTANCE;
    }
}
