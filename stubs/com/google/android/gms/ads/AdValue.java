// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which can not run
// here (no Play services, no network): only the members the app calls. Every load reports "no fill"
// through the app's own listeners, on the main thread, as the real SDK does when it has no ad.
package com.google.android.gms.ads;

public final class AdValue {
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() { return precisionType; }

    public String getCurrencyCode() { return currencyCode; }

    public long getValueMicros() { return valueMicros; }
}
