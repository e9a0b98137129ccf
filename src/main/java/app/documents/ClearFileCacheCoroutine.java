/*
 * Coroutine body that posts a BlockFileEvent for one file to the default EventBus and then calls
 * DocScanner.startScan(true). Both steps run in one pass without suspending, and the event is
 * always posted before the scan call.
 */
package app.documents;

import events.BlockFileEvent;

import java.io.File;

public final class ClearFileCacheCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;

    public ClearFileCacheCoroutine(File file, kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
        this.$file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance carrying the same file and runs it immediately with
        // Unit.
        return ((ClearFileCacheCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        return new ClearFileCacheCoroutine(this.$file, _completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the body is resumed with a failure, so neither the event
        // nor the scan happens in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        org.greenrobot.eventbus.EventBus.getDefault().post(new BlockFileEvent(this.$file));
        DocScanner.INSTANCE.startScan(true);
        return kotlin.Unit.INSTANCE;
    }
}
