/*
 * Coroutine body that asks the shared InterstitialManager to show an interstitial for the viewer,
 * passing a NavigationAction built from the activity and the captured file. create() copies both
 * captured values into a new instance with the new continuation. invoke() runs that instance's
 * body at once. Nothing suspends, so invoke() returns Unit once show() has been called.
 */
package app.viewer.actions;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;

import images.NavigationAction;

import java.io.File;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InterstitialAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewDocumentActivity activity;
    public final File file;

    public InterstitialAdCoroutine(ViewDocumentActivity activity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterstitialAdCoroutine coroutine = (InterstitialAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; new instances differ only in their continuation.
        return new InterstitialAdCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the manager is touched.
        ResultKt.throwOnFailure(obj);
        InterstitialManager interstitialManager = InterstitialManager.INSTANCE;
        File file = this.file;
        ViewDocumentActivity activity = this.activity;
        interstitialManager.show(activity, new NavigationAction(1, activity, file), false);
        return Unit.INSTANCE;
    }
}
