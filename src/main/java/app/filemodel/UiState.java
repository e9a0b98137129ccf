/*
 * Defines two shared scan states, which are compared by identity.
 */
package app.filemodel;

public final class UiState extends ScanState {

    public static final UiState IDLE = new UiState();
    public static final UiState LOADING = new UiState();
}
