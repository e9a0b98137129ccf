/*
 * Publishes the shared FileLists contents to DocScanner while a given job is still running, then
 * records in a shared Ref.LongRef how much time has passed since DocScanner.lastScanTime. It runs
 * once without suspending.
 */
package app.documents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

public final class SaveRecentTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only polled here, never awaited, so this coroutine does not wait for the job to finish.
     */
    public final Deferred job;
    /**
     * Out-parameter written once per run; any previous value is overwritten.
     */
    public final Ref.LongRef stats;

    public SaveRecentTimeCoroutine(Deferred coroutineElement, Ref.LongRef statsHolder, Continuation continuation) {
        super(2, continuation);
        this.job = coroutineElement;
        this.stats = statsHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveRecentTimeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveRecentTimeCoroutine(this.job, this.stats, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // While the job has not completed yet, publish the file lists gathered so far
        if (!this.job.isCompleted()) {
            DocScanner docScanner = DocScanner.INSTANCE;
            docScanner.updateDocLists(FileLists.fileList, FileLists.hiddenList, FileLists.folderList, FileLists.bookmarkList, FileLists.recentList, FileLists.favoriteList, FileLists.selectedList);
        }
        // Written on every run, whether or not the lists were published; for example, a
        // lastScanTime of 10000 and a current time of 13500 store 3500 ms.
        this.stats.element = System.currentTimeMillis() - DocScanner.lastScanTime;
        return Unit.INSTANCE;
    }
}
