/*
 * Resolves a content URI to a file path by reading its _data column through the ContentResolver
 * and returns that path as the coroutine result. If the query yields no cursor or no rows, the
 * URI's own path is returned instead.
 */
package app.documents;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.context.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UriPathQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;

    public UriPathQuery(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriPathQuery) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriPathQuery(this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        Uri uri = this.uri;
        Log.d("sssss", "queryImageWithUri: " + uri);
        // Fallback value, returned when the cursor is null or empty; for example, a URI with no
        // rows yields its path part, such as /external/images/media/57.
        String str = uri.getPath();
        String[] strArr = {"_data"};
        Cursor query = AppContextHolder.getContext().getContentResolver().query(this.uri, strArr, null, null, null);
        if (query != null) {
            Cursor cursor = query;
            try {
                Cursor cursor2 = cursor;
                // Every row overwrites str, so with several rows the last one wins, and a null
                // _data value replaces the fallback with null.
                while (cursor2.moveToNext()) {
                    str = cursor2.getString(cursor2.getColumnIndex(strArr[0]));
                }
                cursor2.close();
            } catch (Throwable th) {
                // Rethrows while closeFinally closes the cursor and attaches any close error as
                // suppressed.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return str;
    }
}
