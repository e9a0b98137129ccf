package app.filemodel;

/**
 * The scanned-PDF list's states that carry no data, under the name that the list observers
 * (DispatchLambda 10, 12) use: the same instances as UiState's, so they compare equal.
 */
public final class PdfStatus {
    public static final UiState IDLE = UiState.IDLE;
    public static final UiState LOADING = UiState.LOADING;

    private PdfStatus() {
    }
}
