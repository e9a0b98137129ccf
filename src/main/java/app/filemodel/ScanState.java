package app.filemodel;

/**
 * State of the scanned-PDF list: UiState.IDLE or UiState.LOADING while scanning, then a
 * PdfSuccess with the PDFs found.
 */
public abstract class ScanState {
}
