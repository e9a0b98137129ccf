/*
 * Delivers one font request result to every listener queued under a key in
 * PageNumberHandler.pendingReplies: the list is taken and removed while holding
 * PageNumberHandler.lock, and each listener is then called after the lock is released.
 */
package app.font;

import android.supportv1.v4.util.SimpleArrayMap;

import java.util.ArrayList;

public final class FontRequestDispatcher implements ResultListener {
    public final String key;

    public FontRequestDispatcher(String key) {
        this.key = key;
    }

    @Override
    public final void onResult(Object result) {
        dispatch((FontRequestResult) result);
    }

    public final void dispatch(FontRequestResult fontRequestResult) {
        ArrayList list;
        Object obj = PageNumberHandler.lock;
        synchronized (obj) {
            SimpleArrayMap pendingReplies = PageNumberHandler.pendingReplies;
            ArrayList list2 = (ArrayList) pendingReplies.get(this.key);
            if (list2 == null) {
                list = null;
            } else {
                // Removing the entry means a second dispatch for the same key finds nothing, so
                // each queued listener is notified at most once.
                pendingReplies.remove(this.key);
                list = list2;
            }
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ((ResultListener) list.get(i)).onResult(fontRequestResult);
            }
        }
    }
}
