package ads;

import kotlin.jvm.functions.Function2;

/** Where paid ad events go: the app sets the revenue action (AdValue, ResponseInfo) at start. */
public final class PaidAd {
    public static Function2 action;

    private PaidAd() {
    }
}
