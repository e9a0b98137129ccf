/*
 * Coroutine body that replaces the view model's scrollOffset list with an empty one, then posts a
 * RemoveMultipleFilesEvent on the shared event bus. invoke uses create to make a fresh copy bound
 * to the given continuation and runs its body once. create carries the activity into that copy.
 * The body has no suspension point, so it finishes within one invokeSuspend call.
 */
package app.detail.handlers;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import events.RemoveMultipleFilesEvent;
import app.eventbus.EventBusHolder;

import java.util.ArrayList;

/**
 * Clears the list held by the view model and posts a {@link RemoveMultipleFilesEvent}.
 */
public final class DetailLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DetailActivity activity;

    public DetailLoadCoroutine(DetailActivity detailActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DetailLoadCoroutine detailLoadCoroutine = (DetailLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        detailLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DetailLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown here, before the list or the bus is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        int companionVar = DetailActivity.Companion;
        // The list is emptied before the event is posted, so the two steps happen in that order on
        // every run.
        this.activity.getDetailViewModel().scrollOffset.setValue(new ArrayList<>());
        EventBusHolder.getBus().post(new RemoveMultipleFilesEvent());
        return kotlin.Unit.INSTANCE;
    }
}
