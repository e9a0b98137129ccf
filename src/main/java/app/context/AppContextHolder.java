package app.context;

import android.content.Context;

/**
 * Holds the application context, set by the application when it starts, and a few app-wide
 * flags that screens share.
 */
public final class AppContextHolder {
    private static volatile Context context;
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    /** False while ads are switched off for the current flow. */
    public boolean adsEnabled = true;
    /** True while a file dialog is open. */
    public boolean dialogOpened;
    /** Set when the next dark-mode toggle is to be ignored (the switch was changed by code). */
    public boolean skipNextThemeToggle;
    /** Set by the test screen. */
    public boolean testMode;

    private AppContextHolder() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context appContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context prefs() {
        return context;
    }
}
