package app.concurrent;

/** Whether the default network is up, as AppActivity's network callback last saw it. */
public final class FragmentDialogs {
    public static volatile boolean isNetworkAvailable = false;

    private FragmentDialogs() {
    }
}
