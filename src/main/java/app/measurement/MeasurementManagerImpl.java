package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.guava.ListenableFutureKt;
import com.google.common.util.concurrent.ListenableFuture;

import app.util.CommonUtilsKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Wraps a system measurement manager. Each supported call runs as an async coroutine on the
 * default dispatcher and is returned to the caller as a future.
 */
public final class MeasurementManagerImpl extends MeasurementManager {
    public final com.bumptech.glide.d_2 delegate;

    public MeasurementManagerImpl(measurementapi.SystemMeasurementManager manager) {
        super();
        this.delegate = manager;
    }

    public ListenableFuture deleteRegistrations(measurementapi.DeletionRequest deletionRequest) {
        CommonUtilsKt.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public ListenableFuture getMeasurementStatus() {
        // Every call builds a fresh scope on the default dispatcher, so calls share no parent job.
        return ListenableFutureKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasurementStatusTask(this, null)));
    }

    @Override
    public ListenableFuture registerSource(Uri uri, InputEvent inputEvent) {
        // The null check reports this parameter as attributionSource. inputEvent is not checked
        // and is passed through as given, null included.
        CommonUtilsKt.checkNotNullParameter(uri, "attributionSource");
        return ListenableFutureKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    @Override
    public ListenableFuture registerTrigger(Uri uri) {
        // A null uri fails here, before any coroutine is started.
        CommonUtilsKt.checkNotNullParameter(uri, "trigger");
        return ListenableFutureKt.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTriggerTask(this, uri, null)));
    }

    public ListenableFuture registerWebSource(measurementapi.WebSourceRequest request) {
        CommonUtilsKt.checkNotNullParameter(request, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(measurementapi.WebTriggerRequest request) {
        CommonUtilsKt.checkNotNullParameter(request, "request");
        throw null;
    }
}
