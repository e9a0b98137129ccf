/*
 * Lists device images from MediaStore, newest first by date added, and returns them as an
 * ArrayList of Image as the coroutine's result rather than Unit. Each row becomes a content URI
 * built from its id. The URI is probed by opening a stream, and the row is kept only if a stream
 * is obtained. The cursor is closed on both normal exit and failure.
 */
package app.documents;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalvifen.fileviewer.reader.data.model.Image;

import app.context.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.util.ArrayList;

public final class MediaImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public MediaImageLoader(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaImageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaImageLoader(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        // Only the row id and file path columns are fetched, and the sort order "date_added DESC"
        // puts the newest images first.
        String[] strArr = {"_id", "_data"};
        Cursor query = AppContextHolder.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, null, null, "date_added DESC");
        // A null cursor, which ContentResolver.query can return, yields an empty list.
        if (query != null) {
            Cursor cursor = query;
            try {
                Cursor cursor2 = cursor;
                // Throws IllegalArgumentException if a column is absent; that failure reaches the
                // catch below, which closes the cursor and rethrows it.
                int columnIndexOrThrow = cursor2.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = cursor2.getColumnIndexOrThrow("_data");
                // Running count of kept images. Numbering comes from this count rather than the
                // cursor position, so skipped rows leave no gaps: if the second of three rows
                // fails to open, the kept rows get 1 and 2.
                int i = 0;
                while (cursor2.moveToNext()) {
                    int i2 = cursor2.getInt(columnIndexOrThrow);
                    // Builds the content URI by appending the numeric id as a path segment, so id
                    // 57 gives the images collection URI followed by /57.
                    Uri withAppendedPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i2);
                    String string = cursor2.getString(columnIndexOrThrow2);
                    // Rows with a null path are dropped without a probe.
                    if (string != null) {
                        // Only images whose content can still be opened are listed
                        try {
                            // Any exception from opening, such as a missing file or denied access,
                            // is swallowed and the row is skipped.
                            InputStream stream = AppContextHolder.getContext().getContentResolver().openInputStream(withAppendedPath);
                            if (stream != null) {
                                arrayList.add(new Image(i + 1, string, withAppendedPath, false, false, 248));
                                i++;
                                stream.close();
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                cursor2.close();
            } catch (Throwable th) {
                // Rethrows the original failure while closeFinally closes the cursor and attaches
                // any close error as suppressed.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return arrayList;
    }
}
