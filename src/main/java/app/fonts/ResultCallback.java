/*
 * Hands a TypefaceResult to its target, with mode choosing how: mode 0 completes a ResultSink,
 * while any other mode treats the target as a name and fans the result out to every consumer
 * queued under it in FontProvider.pending.
 */
package app.fonts;

import app.collection.SmallArrayMap;
import app.function.ValueConsumer;
import app.model.ResultSink;

import java.util.ArrayList;

public final class ResultCallback implements ValueConsumer {
    public final int mode;
    public final Object target;

    public ResultCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void deliverResult(TypefaceResult result) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // A null result becomes status -3, so the sink is always completed with a value.
                if (result == null) {
                    result = new TypefaceResult(-3);
                }
                ((ResultSink) target).complete(result);
                return;
            default:
                ArrayList callbacks = null;
                // The waiting list is taken out of the map under the lock and the consumers are
                // called outside it; with no list for the name, nothing is delivered.
                synchronized (FontProvider.lock) {
                    SmallArrayMap pendingMap = FontProvider.pending;
                    ArrayList waiting = (ArrayList) pendingMap.getOrDefault((String) target, null);
                    if (waiting == null) {
                        return;
                    }
                    pendingMap.remove((String) target);
                    callbacks = waiting;
                }
                for (int index = 0; index < callbacks.size(); index++) {
                    ((ValueConsumer) callbacks.get(index)).accept(result);
                }
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                deliverResult((TypefaceResult) value);
                return;
            default:
                deliverResult((TypefaceResult) value);
                return;
        }
    }
}
