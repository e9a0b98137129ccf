package ads;

/**
 * App-wide ads state: adsEnabled turns true once the splash's ad start-up (InitAdsCoroutine) has
 * run, so screens may request ads from then on.
 */
public final class AdsState {
    public static volatile boolean adsEnabled;

    private AdsState() {
    }
}
