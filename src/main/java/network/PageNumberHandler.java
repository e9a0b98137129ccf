package network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.concurrent.FragmentDialogs;
import app.ui2.ActivityRunnable;
import com.zalvifen.fileviewer.reader.common.AppActivity;

/**
 * The default-network callback that AppActivity registers: it keeps FragmentDialogs.isNetworkAvailable up to date,
 * which the home tabs and the detail list read before showing their native ad rows.
 */
public final class PageNumberHandler extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public PageNumberHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        FragmentDialogs.isNetworkAvailable = true;
        updateScreen(1);
    }

    @Override
    public void onLost(Network network) {
        FragmentDialogs.isNetworkAvailable = false;
        updateScreen(0);
    }

    /** The owning screen shows its banner when the network is up (ActivityRunnable 1) and hides it when lost (0). */
    private void updateScreen(int runnableKind) {
        if (owner instanceof AppActivity) {
            AppActivity<?> activity = (AppActivity<?>) owner;
            activity.runOnUiThread(new ActivityRunnable(activity, runnableKind));
        }
    }
}
