/*
 * Looks up a content Uri through the application's ContentResolver, requesting every column, and
 * returns the display-name column of its first row as a String. The cursor is closed on both the
 * normal and the failing path. invoke builds a fresh instance for the given continuation before it
 * runs the body.
 */
package app.documents;

import android.database.Cursor;
import android.net.Uri;

import app.context.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DisplayNameFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;

    public DisplayNameFetcher(Uri uri, Continuation fVar) {
        super(2, fVar);
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisplayNameFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        return new DisplayNameFetcher(this.$uri, fVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        Cursor query = AppContextHolder.getAppContext().getContentResolver().query(this.$uri, null, null, null, null, null);
        String result = ""; // Stays empty when the name can't be read

        if (query != null) {
            try {
                Cursor cursor = query;
                if (cursor.moveToFirst()) {
                    try {
                        // A missing column makes getColumnIndexOrThrow throw, and the empty catch
                        // leaves the result as it was.
                        result = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable th) {
                // closeFinally closes the cursor and keeps the original throwable as the primary
                // one before it is rethrown.
                kotlin.io.CloseableKt.closeFinally(query, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(query, null);
        }
        return result;
    }
}
