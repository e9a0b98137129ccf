/*
 * Sends one document to b_2's b method and passes the returned bytes, or null on an ApiException,
 * to a callback, but only while DocScanner.pending is true. It runs to completion without
 * suspending and returns Unit.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.rallanix.client.invoker.ApiException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class OfficeConvertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final DocFile file;

    public OfficeConvertCoroutine(DocFile docFile, Function1 actionListener, Continuation continuation) {
        super(2, continuation);
        this.file = docFile;
        this.callback = actionListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OfficeConvertCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OfficeConvertCoroutine(this.file, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1 actionListener = this.callback;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocFile docFile = this.file;
        // Built outside the try, so a failure here is not turned into a null callback; a null
        // DocFile gives the path text "null".
        File file2 = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
        try {
            byte[] bytes = new com.rallanix.client.b_2().b(file2);
            DocScanner docScanner = DocScanner.INSTANCE;
            // Pending is checked after the request returns, so clearing it in the meantime drops
            // the result.
            if (DocScanner.pending) {
                actionListener.invoke(bytes);
            }
        } catch (ApiException unused) {
            // Only ApiException is mapped to a null result; any other exception from b_2
            // propagates out of the coroutine, and the callback is not invoked.
            DocScanner docScanner2 = DocScanner.INSTANCE;
            if (DocScanner.pending) {
                actionListener.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
