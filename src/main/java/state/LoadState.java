package state;

/**
 * The HWP viewer's load state: the page is loading the file, shows it, or failed to read it.
 */
public enum LoadState {
    LOADING,
    LOADED,
    ERROR
}
