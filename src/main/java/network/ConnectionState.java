package network;

/**
 * Whether the default network is up, as DetailActivity reads it (before showing its native ad
 * row). The same state as FragmentDialogs.isNetworkAvailable: PageNumberHandler, AppActivity's
 * network callback, sets both.
 */
public final class ConnectionState {
    public static volatile boolean connected = false;

    private ConnectionState() {
    }
}
