package app.ads.interstitial;

/** Told when the interstitial step is over (shown and closed, skipped or refused): the caller goes on. */
public interface InterstitialCallback {
    void onFinished();
}
