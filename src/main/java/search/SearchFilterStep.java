package search;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.documents.DocScanner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The search step between the debounced query and the shared results: the scanned files whose
 * names contain the query, ignoring case, in scan order. A blank query gives every file.
 */
public final class SearchFilterStep extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object query;

    public SearchFilterStep(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchFilterStep) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchFilterStep step = new SearchFilterStep(continuation);
        step.query = obj;
        return step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String text = this.query == null ? "" : this.query.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList matches = new ArrayList();
        // A copy, so a scan that refills the shared list meanwhile does not break the loop.
        for (Object next : new ArrayList<Object>(DocScanner.files)) {
            DocFile docFile = (DocFile) next;
            String name = docFile.getFileName() == null ? "" : docFile.getFileName().toLowerCase(Locale.ROOT);
            if (text.length() == 0 || StringsKt.contains(name, text, false)) {
                matches.add(docFile);
            }
        }
        return matches;
    }
}
