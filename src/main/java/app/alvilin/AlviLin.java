package app.alvilin;

/**
 * Constant order fixes ordinal(), so reordering changes any stored ordinals.
 */
public enum AlviLin {

    /** Mobile app install goal */
    MOBILE_APP_INSTALL,

    /** Custom goal */
    CUSTOM,

    /** Some other goal */
    OTHER;


    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

}
