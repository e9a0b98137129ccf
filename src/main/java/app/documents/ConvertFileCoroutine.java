/*
 * Converts one document through b_2's a method and reports the outcome through a callback that
 * takes the bytes or null. The callback fires only while DocScanner.pending is true, on success
 * and on failure alike, and the body never suspends.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

/**
 * Passes the document file to com.rallanix.client.b_2 and hands the returned bytes to the
 * callback.
 */
public final class ConvertFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final DocFile file;

    public ConvertFileCoroutine(DocFile docFile, Function1 actionListener, Continuation continuation) {
        super(2, continuation);
        this.file = docFile;
        this.callback = actionListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConvertFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConvertFileCoroutine(this.file, this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1 actionListener = this.callback;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            DocFile docFile = this.file;
            // With a null DocFile the conditional yields null and String.valueOf turns it into the
            // text "null", so a File is still built and the outcome rests on what b_2 does with
            // it.
            File file2 = new File(String.valueOf(docFile != null ? docFile.getFile() : null));
            byte[] bytes = new com.rallanix.client.b_2().a(file2);
            DocScanner docScanner = DocScanner.INSTANCE;
            // Pending is read after the conversion returns, so a flag cleared while b_2 was
            // working suppresses the callback.
            if (DocScanner.pending) {
                actionListener.invoke(bytes);
            }
        } catch (Exception unused) {
            DocScanner docScanner2 = DocScanner.INSTANCE;
            if (DocScanner.pending) {
                actionListener.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
