package app.dialogs;

/** The screen that opens the app a transfer points to (MainDocumentActivity): TransferDialogFragment's host. */
public interface DocumentHost {
}
