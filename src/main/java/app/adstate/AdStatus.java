package app.adstate;

/** Where a native ad request stands. */
public enum AdStatus {
    IDLE,
    LOADING,
    LOADED,
    ERROR
}
