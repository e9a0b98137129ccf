/*
 * Coroutine body that the view model launches to save one scanned PDF's bookmark change through
 * FavoriteSaveCoroutine. It is a resumable state machine: label 0 starts the save, label 1 is the
 * state it resumes in, and the job completes with Unit.
 */
package app.favorite;

import app.filemodel.FileRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stores a scanned PDF's bookmark flip: runs FavoriteSaveCoroutine, which adds the file to the
 * favourites or removes it.
 */
public final class ToggleBookmarkJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the first run, 1 once the save has been started.
     */
    public int label;
    public final ScannedPdfViewModel viewModel;
    /**
     * The record whose favourite state is saved, passed unchanged to the save coroutine.
     */
    public final FileRecord scannedPdf;

    public ToggleBookmarkJob(ScannedPdfViewModel viewModel, FileRecord scannedPdf, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.scannedPdf = scannedPdf;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToggleBookmarkJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // The copy keeps both the view model and the record, so every run saves the same file.
        return new ToggleBookmarkJob(this.viewModel, this.scannedPdf, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // When the save suspends, the marker is returned and this method runs again with
                // label 1 on resumption.
                if (new FavoriteSaveCoroutine(this.viewModel, this.scannedPdf).invoke(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure the save resumed with; otherwise the job ends.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // A label other than 0 or 1 means a resume without a start.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
