/*
 * Coroutine body that passes a string to the page by calling its addData script function in the
 * activity's web view. invoke builds a fresh instance through create and runs invokeSuspend
 * straight away. The body never suspends and returns Unit after making the call.
 */
package app.hwp.viewer;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.WebViewBinding;

public final class InjectDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HWPDocumentViewerActivity activity;
    public final String data;
    public InjectDataCoroutine(HWPDocumentViewerActivity activity,String data,
            Continuation completion) {
        super(2, completion);
        this.activity=activity;
        this.data=data;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        InjectDataCoroutine coroutine = (InjectDataCoroutine) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new InjectDataCoroutine(activity,data,completion);  }



    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any script runs.
        kotlin.ResultKt.throwOnFailure(result);

        WebViewBinding binding = activity.getBinding();
        // Locking on the binding object keeps this call from overlapping with other script calls
        // that lock the same binding, such as the loadFile coroutine.
        synchronized (binding) {
            activity.getBinding().webView.loadUrl("javascript:addData(\"" + data + "\")");
        }

        return Unit.INSTANCE;    }

}
