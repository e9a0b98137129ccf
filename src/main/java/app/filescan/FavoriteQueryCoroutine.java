/*
 * Looks up the favorite row whose path equals the given file's path and yields it as a
 * FavoriteFile, or null when no row matches. It runs as a two-argument suspend lambda: invoke
 * builds a fresh copy through create and runs invokeSuspend once. That body queries through the
 * Room database held by the scanner's DAO and never suspends, so the value is returned directly.
 */
package app.filescan;

import android.database.Cursor;

import app.data.dao.FavoriteDao;
import app.filemodel.FileRecord;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;


import kotlin.jvm.functions.Function2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FavoriteQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileRecord file;
    public final PdfScanner cache;

    public FavoriteQueryCoroutine(PdfScanner cache, FileRecord file, Continuation completion) {
        super(2, completion);
        this.cache = cache;
        this.file = file;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FavoriteQueryCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // Copies the captured scanner and file into a new instance, so each run starts with its
        // own state.
        return new FavoriteQueryCoroutine(this.cache, this.file, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was started with a failure, so the query runs only on a normal
        // start.
        ResultKt.throwOnFailure(result);
        FavoriteDao dao = this.cache.cacheRepository;
        String filePath = this.file.path;

        // The query comes from Room's shared pool and must be released after use, which the
        // finally block does; the 1 is the number of bind arguments.
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE path = ?", 1);
        // A null path is bound as SQL NULL, and "path = NULL" is never true in SQLite, so that
        // case finds no row and returns null.
        if (filePath == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, filePath);
        }
        RoomDatabase database = dao.database;
        // Room throws here if this thread is inside a suspending transaction, because this
        // blocking query would run outside it.
        database.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(database, sqlQuery, false, null);

        try {
            int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");

            // Only the first matching row is read; any further rows with the same path are
            // ignored.
            boolean hasResult = cursor.moveToFirst();
            Object favorite = null;
            if (hasResult) {
                // A NULL path column is passed on as null rather than read as a string.
                String path = !cursor.isNull(pathColumn) ? cursor.getString(pathColumn) : null;
                favorite = new FavoriteFile(path, cursor.getLong(timeColumn));
            }

            return favorite;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }
}
