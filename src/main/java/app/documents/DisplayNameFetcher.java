package app.documents;

import android.database.Cursor;
import android.net.Uri;

import core.AppContextHolder;
import cl.f;
import el.g_2;
import ll.p_2;
import app.coroutines2.y_2;
import zk.k_2;

/**
 * Coroutine block that reads a content Uri's display name; it yields an empty string when nothing
 * can be read.
 */
public final class DisplayNameFetcher extends g_2 implements p_2 {
    public final Uri $uri;

    public DisplayNameFetcher(Uri uri, f fVar) {
        super(2, fVar);
        this.$uri = uri;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((DisplayNameFetcher) p((y_2) obj, (f) obj2)).s(k_2.a);
    }

    @Override
    public final f p(Object obj, f fVar) {
        return new DisplayNameFetcher(this.$uri, fVar);
    }

    @Override
    public final Object s(Object obj) {
        g1.m_2.w(obj);
        Cursor query = AppContextHolder.getAppContext().getContentResolver().query(this.$uri, null, null, null, null, null);
        String result = ""; // Stays empty when the name can't be read

        if (query != null) {
            try {
                Cursor cursor = query;
                if (cursor.moveToFirst()) {
                    try {
                        // A missing column throws here and is swallowed, so the result stays
                        // empty. Only the first row is read.
                        result = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable th) {
                // Receives the cursor together with the error before rethrowing; the normal path
                // passes null instead.
                g1.m_2.f(query, th);
                throw th;
            }
            g1.m_2.f(query, null);
        }
        return result;
    }
}
