package app.handlers;

import androidx.appcompat.widget.c3_2;
import androidx.datastore.core.CorruptionException;

import app.callbacks.ActionListener;
import app.datastore.DataStoreCorruptionHandler;

/**
 * Passes a data-store CorruptionException to handler and returns handler's result to the caller.
 */
public final class CorruptionHandler implements c3_2, DataStoreCorruptionHandler {
    public final ActionListener handler;

    public CorruptionHandler(ActionListener handler) {
        this.handler = handler;
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        return this.handler.onAction(corruptionException);
    }
}
