package app.dialog.scan;

/** Marks the screen (MainDocumentActivity) that ScanOptionDialogFragment hands scan and create to. */
public interface ScanOptionHost {
}
