package app.favorite;

/**
 * What a scanned-PDF row reports to: ScannedPdfClickListener reads the ActionCallback behind it
 * (its actionType and target) to open, bookmark or show options for the row's file.
 */
public interface ScannedPdfListener {
}
