package detailactions;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.detail.handlers.DetailLoadCoroutine;
import app.documents.DeleteDocFile;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

/**
 * Runs when the delete dialog of the detail list is confirmed: deletes every selected file (from
 * disk and from DocScanner's lists, each with its RemoveFileEvent for the home's cards), then on
 * the main thread clears the list and posts one RemoveMultipleFilesEvent (DetailLoadCoroutine).
 */
public final class ListRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList selectedFiles;
    public final DetailActivity activity;
    public int label;

    public ListRefreshCoroutine(ArrayList selectedFiles, DetailActivity activity, Continuation continuation) {
        super(2, continuation);
        this.selectedFiles = selectedFiles;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListRefreshCoroutine(this.selectedFiles, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            // A null selection (no adapter yet) deletes nothing.
            if (this.selectedFiles != null) {
                for (Object file : new ArrayList<Object>(this.selectedFiles)) {
                    new DeleteDocFile((DocFile) file, true, null).invokeSuspend(Unit.INSTANCE);
                }
            }
            this.label = 1;
            if (BuildersKt.withContext(Dispatchers.getMain(), new DetailLoadCoroutine(this.activity, null), this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
