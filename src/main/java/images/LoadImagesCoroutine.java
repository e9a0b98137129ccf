/*
 * Runs the image scan as a coroutine state machine with one suspension point. On its first run it
 * builds a collector that hands each ImageState to the view model, then collects the repository's
 * scan flow with the scan moved onto the IO dispatcher. If collection suspends it returns the
 * suspension marker. When resumed with label 1 it only rethrows a failure and finishes.
 */
package images;

import app.filemodel.ImageState;
import app.filescan.ScanImagesJob;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Scans the scanned-image folder through the view model's repository (on the IO dispatcher) and
 * publishes each state it reports, loading first and then the folders found.
 */
public final class LoadImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The resume point: 0 before the scan starts and 1 once collection has begun. Any other value
     * reaches the error branch.
     */
    public int label;
    public final ImageViewModel viewModel;

    public LoadImagesCoroutine(ImageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy on each call, so each launch has its own label starting at 0.
        return ((LoadImagesCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new LoadImagesCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before collect, so a resume after suspension enters case 1 instead of
                // starting a second scan.
                this.label = 1;
                final ImageViewModel model = this.viewModel;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        // Runs in the collecting coroutine's context, not on the IO dispatcher,
                        // because flowOn moves only the upstream scan.
                        model.publishImageResponse((ImageState) value);
                        return Unit.INSTANCE;
                    }
                };
                if (FlowKt.flowOn(new ScanImagesJob(model.imageRepository).scan(), Dispatchers.getIO()).collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure from the scan or from emit arrives here as the result and is thrown
                // from this coroutine.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
