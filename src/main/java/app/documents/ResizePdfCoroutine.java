/*
 * Runs a PDF resize request as a single non-suspending coroutine step and reports the outcome
 * through a callback that receives the bytes or null. The callback is called only while
 * DocScanner.pending is true, and an ApiException is logged and reported as null.
 */
package app.documents;

import android.util.Log;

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
import java.math.BigDecimal;

/**
 * Passes the document file and a factor of 0.5 to com.rallanix.client.c_2, then hands the
 * bytes back through the callback.
 */
public final class ResizePdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final DocFile file;

    public ResizePdfCoroutine(DocFile docFile, Function1 actionListener, Continuation continuation) {
        super(2, continuation);
        this.file = docFile;
        this.callback = actionListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResizePdfCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResizePdfCoroutine(this.file, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1 actionListener = this.callback;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            DocFile docFile = this.file;
            // A null DocFile gives the path text "null", and the request is still made with it.
            File file2 = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
            // new BigDecimal(0.5d) is exact because 0.5 has an exact binary form; the double
            // constructor would produce long expansions for values such as 0.1.
            byte[] bytes = new com.rallanix.client.c_2().a(file2, new BigDecimal(0.5d));
            DocScanner docScanner = DocScanner.INSTANCE;
            // Pending is read after the request, so clearing it during the call discards the
            // bytes.
            if (DocScanner.pending) {
                actionListener.invoke(bytes);
            }
        } catch (ApiException e) {
            // Only ApiException is caught; other exceptions escape the coroutine with no callback.
            // The logged message may be null.
            Log.e("ApiException", "requestConvertPdfResize: " + e.getMessage());
            DocScanner docScanner2 = DocScanner.INSTANCE;
            if (DocScanner.pending) {
                actionListener.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
