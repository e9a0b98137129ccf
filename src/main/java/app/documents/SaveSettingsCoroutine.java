/*
 * Pushes the seven DocCategories lists (pdf, ppt, doc, sheet, hwp, txt and all files) into
 * DocScanner.updateDocLists in one non-suspending step and returns Unit.
 */
package app.documents;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public SaveSettingsCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSettingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSettingsCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocScanner docScanner = DocScanner.INSTANCE;
        // Arguments are positional, so this order decides which list fills which parameter of
        // updateDocLists.
        docScanner.updateDocLists(DocCategories.pdfFiles, DocCategories.pptFiles, DocCategories.docFiles, DocCategories.sheetFiles, DocCategories.hwpFiles, DocCategories.txtFiles, DocCategories.allFiles);
        return Unit.INSTANCE;
    }
}
