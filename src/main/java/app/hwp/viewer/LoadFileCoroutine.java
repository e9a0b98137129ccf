/*
 * Coroutine body that asks the page to start loading the document by running its loadFile script
 * function in the activity's web view. invoke creates a fresh instance with create, runs
 * invokeSuspend at once, ignores its return value and returns Unit. The body never suspends.
 */
package app.hwp.viewer;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.WebViewBinding;

public final class LoadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HWPDocumentViewerActivity activity;
    public LoadFileCoroutine(HWPDocumentViewerActivity activity,Continuation completion){
        super(2, completion);
        this.activity=activity;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadFileCoroutine coroutine = (LoadFileCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new LoadFileCoroutine(activity,completion);  }



    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        WebViewBinding binding = activity.getBinding();
        // The call holds the binding's monitor, the same lock the addData coroutine takes, so the
        // two script calls never run at the same time.
        synchronized (binding) {
            activity.getBinding().webView.loadUrl("javascript:loadFile()");
        }

        return Unit.INSTANCE;    }

}
