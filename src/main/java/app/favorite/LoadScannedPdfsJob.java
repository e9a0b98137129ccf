/*
 * Coroutine body that the view model launches to run FavoriteLoadCoroutine once. It is a resumable
 * state machine: label 0 starts the load, label 1 is the state it resumes in, and the job
 * completes with Unit.
 */
package app.favorite;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The view model's first load of the scanned PDFs: runs FavoriteLoadCoroutine, which scans and
 * hands each state to the view model.
 */
public final class LoadScannedPdfsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the first run, 1 once the load has been started; any other value is
     * rejected.
     */
    public int label;
    public final ScannedPdfViewModel viewModel;

    public LoadScannedPdfsJob(ScannedPdfViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke runs a fresh copy made by create, not this instance.
        return ((LoadScannedPdfsJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // The scope argument is not used; only the view model carries over.
        return new LoadScannedPdfsJob(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // When the load suspends, the marker is returned and invokeSuspend runs again with
                // label 1 on resumption.
                if (new FavoriteLoadCoroutine(this.viewModel).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure the load resumed with; otherwise the job ends.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
