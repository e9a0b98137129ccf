/*
 * Implements the measurement operations by launching each one as an async coroutine on the default
 * dispatcher. The handle from that launch is passed to d_2.b, and its return value is what the
 * caller receives. Each of the three overridden calls checks its required argument, then hands
 * this instance and the arguments to its own task object.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import coroutine.CoroutineBuilders;

import app.util.CommonUtilsKt;
import app.util.CoroutineScopes;

import app.coroutines2.CoroutineDispatchers;

public final class MeasurementManagerImpl extends MeasurementManager {
    /**
     * Holds the SystemMeasurementManager passed in from obtain.
     */
    public final com.bumptech.glide.d_2 delegate;

    public MeasurementManagerImpl(measurementapi.SystemMeasurementManager manager) {
        super();
        this.delegate = manager;
    }

    public future.FutureResult deleteRegistrations(measurementapi.DeletionRequest deletionRequest) {
        CommonUtilsKt.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    @Override
    public future.FutureResult getMeasurementStatus() {
        // Each call builds its own scope on the default dispatcher rather than reusing one kept in
        // a field.
        return com.bumptech.glide.d_2.b(CoroutineBuilders.async(CoroutineScopes.create(CoroutineDispatchers.defaultDispatcher), new MeasurementStatusTask(this, null)));
    }

    @Override
    public future.FutureResult registerSource(Uri uri, InputEvent inputEvent) {
        // Only the uri is required. inputEvent is passed on unchecked and may be null.
        CommonUtilsKt.checkNotNullParameter(uri, "attributionSource");
        return com.bumptech.glide.d_2.b(CoroutineBuilders.async(CoroutineScopes.create(CoroutineDispatchers.defaultDispatcher), new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    @Override
    public future.FutureResult registerTrigger(Uri uri) {
        // Trigger registration passes only the trigger uri to its task, with no input event.
        CommonUtilsKt.checkNotNullParameter(uri, "trigger");
        return com.bumptech.glide.d_2.b(CoroutineBuilders.async(CoroutineScopes.create(CoroutineDispatchers.defaultDispatcher), new RegisterTriggerTask(this, uri, null)));
    }

    public future.FutureResult registerWebSource(measurementapi.WebSourceRequest request) {
        CommonUtilsKt.checkNotNullParameter(request, "request");
        throw null;
    }

    public future.FutureResult registerWebTrigger(measurementapi.WebTriggerRequest request) {
        CommonUtilsKt.checkNotNullParameter(request, "request");
        throw null;
    }
}
