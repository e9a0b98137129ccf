/*
 * Removes one document from disk, from the in-memory lists held by DocScanner, and from the
 * favorite and recent tables. It then optionally announces the removal on the default EventBus.
 * The steps run in sequence with no suspension point, and the list and table cleanup runs even
 * when the file is already gone from disk.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;
import com.zalvifen.fileviewer.reader.data.model.RecentFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;

import events.RemoveFileEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Iterator;

public final class DeleteDocFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile file;
    /**
     * When true, a RemoveFileEvent is posted after all cleanup, so subscribers see the lists
     * already updated.
     */
    public final boolean notify;

    public DeleteDocFile(DocFile docFile, boolean z, Continuation continuation) {
        super(2, continuation);
        this.file = docFile;
        this.notify = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteDocFile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteDocFile(this.file, this.notify, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        DocFile docFile = this.file;
        File file = new File(docFile.getFile());
        // A missing file is skipped and delete's boolean result is ignored, so the cleanup below
        // runs even if nothing was deleted.
        if (file.exists()) {
            file.delete();
        }
        // List removals rely on DocFile.equals, and each one drops only the first matching entry.
        DocScanner.files.remove(docFile);
        Iterator it = DocScanner.docTypes.iterator();
        while (it.hasNext()) {
            ((DocType) it.next()).getFiles().remove(docFile);
        }
        DocScanner.recentDocs.remove(docFile);
        DocScanner.recentMatched.remove(docFile);
        DocScanner.recentFiles.remove(docFile);
        // Table rows are matched through new FavoriteFile and RecentFile objects built from the
        // path alone.
        DocScanner.getFavoriteDao().deleteFavorite(new FavoriteFile(docFile.getFile()));
        DocScanner.getRecentDao().deleteRecent(new RecentFile(docFile.getFile()));
        if (this.notify) {
            EventBus.getDefault().post(new RemoveFileEvent(docFile));
        }
        return Unit.INSTANCE;
    }
}
