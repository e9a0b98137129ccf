/*
 * Adapts a FragmentActivity to HostBase: the constructor passes the activity to the base, and
 * dump, view lookup and the window check all forward to the stored activity.
 */
package app.compat;

import android.supportv1.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import java.io.PrintWriter;

public final class ActivityHostImpl
        extends HostBase {

    public final FragmentActivity activity;

    public ActivityHostImpl(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dump(PrintWriter writer, String[] args) {
        activity.dump("  ", null, writer, args);
    }

    @Override
    public View findViewById(int id) {
            return activity.findViewById(id);
    }

    @Override
    public boolean hasWindow() {
        Window window = activity.getWindow();
        // Reports a window only once its decor view exists, because peekDecorView returns null
        // rather than creating one.
        return window != null && window.peekDecorView() != null;
    }
}
