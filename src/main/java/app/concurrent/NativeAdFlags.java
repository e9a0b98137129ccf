package app.concurrent;

/** Which screens show a native ad under the current ad plan; remote config sets them (AdsRemoteConfig.updateAdPlans). */
public final class NativeAdFlags {
    public static boolean showLanguageNative = true;
    public static boolean showWalkthroughNative = true;
    public static boolean showMainTabListNative = true;
    public static boolean showDocumentListNative = true;

    private NativeAdFlags() {
    }
}
