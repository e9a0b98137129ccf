/*
 * Wraps one function and feeds it two kinds of input: a datastore CorruptionException, whose
 * handling result is returned, or each changed query from a SearchView.
 */
package app.handlers;

import androidx.appcompat.widget.SearchView;
import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;

public final class CorruptionHandler implements SearchView.OnQueryTextListener {
    public final Function1 handler;

    public CorruptionHandler(Function1 handler) {
        this.handler = handler;
    }

    public Object handleCorruption(CorruptionException corruptionException) {
        return this.handler.invoke(corruptionException);
    }

    // Every edit of the query goes to handler; submitting does nothing more.
    @Override
    public boolean onQueryTextChange(String newText) {
        this.handler.invoke(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }
}
