/*
 * Coroutine body that posts an UpdateFavEvent carrying one DocFile to the default EventBus and
 * then finishes with Unit, with no suspension point between the two steps.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import events.UpdateFavEvent;

public final class PostDocFileEventCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DocFile $docFile;

    public PostDocFileEventCoroutine(DocFile docFile, kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
        this.$docFile = docFile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke passes the captured DocFile to a fresh instance through create, then runs that
        // instance's body with Unit as the resumed result.
        return ((PostDocFileEventCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        return new PostDocFileEventCoroutine(this.$docFile, _completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the body is resumed with a failure, so no event is posted
        // in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateFavEvent(this.$docFile));
        return kotlin.Unit.INSTANCE;
    }
}
