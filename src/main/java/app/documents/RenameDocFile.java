/*
 * Applies a rename that has already produced newFile: it moves the DocFile's favorite and recent
 * records from the old path to the new one, updates the DocFile in place, and posts an
 * UpdateModifyDocFileEvent. It does not touch the file on disk. Order matters, because old-path
 * records must be removed while the DocFile still holds its old path.
 */
package app.documents;

import androidx.room.RoomDatabase;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;
import com.zalvifen.fileviewer.reader.data.model.RecentFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.data.dao.FavoriteDao;
import app.data.dao.RecentFileDao;
import events.UpdateModifyDocFileEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

public final class RenameDocFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile file;
    public final File newFile;

    public RenameDocFile(DocFile docFile, File file, Continuation continuation) {
        super(2, continuation);
        this.file = docFile;
        this.newFile = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameDocFile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameDocFile(this.file, this.newFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocScanner docScanner = DocScanner.INSTANCE;
        // Rows keyed by the old path are deleted first; once setFile runs below, this path is no
        // longer available from the DocFile.
        DocScanner.getFavoriteDao().deleteFavorite(new FavoriteFile(this.file.getFile()));
        DocScanner.getRecentDao().deleteRecent(new RecentFile(this.file.getFile()));
        ArrayList<String> arrayList = DocScanner.favoritePaths;
        arrayList.remove(this.file.getFile());
        // Snapshot of the old name and path for the event, taken before the setters below change
        // this.file.
        DocFile copy = DocFile.copy(this.file);
        ArrayList<DocFile> arrayList2 = DocScanner.recentMatched;
        // Removed while it still holds its old values, then reinserted at index 0, so the renamed
        // file heads the list.
        arrayList2.remove(this.file);
        this.file.setFileName(this.newFile.getName());
        this.file.setFile(this.newFile.getPath());
        arrayList2.add(0, this.file);
        // Favorite state carries over: the new path is added to favoritePaths and stored again
        // with the original favorite time.
        if (this.file.isFavorite()) {
            arrayList.add(this.newFile.getPath());
            FavoriteDao favoriteDao = DocScanner.getFavoriteDao();
            File file = this.newFile;
            Intrinsics.checkNotNullExpressionValue(file.getPath(), "getPath(...)");
            favoriteDao.insertFavorite(new FavoriteFile(file.getPath(), this.file.getTimeFavorite()));
        }
        RecentFileDao recentDao = DocScanner.getRecentDao();
        File file2 = this.newFile;
        Intrinsics.checkNotNullExpressionValue(file2.getPath(), "getPath(...)");
        // The recent entry gets the current time, so the rename counts as a fresh access.
        RecentFile recentFile = new RecentFile(file2.getPath(), System.currentTimeMillis());
        // Store the renamed file as a recent entry inside a transaction
        RoomDatabase database = recentDao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            recentDao.insertionAdapter.insert(recentFile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Posted last, after the lists and tables reflect the new path, with the updated file
        // first and the pre-rename copy second.
        EventBus.getDefault().post(new UpdateModifyDocFileEvent(this.file, copy));
        return Unit.INSTANCE;
    }
}
