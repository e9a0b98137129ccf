package app.dialogs;

/** The scan screen that DiscardDialogFragment tells when the user discards the scan. */
public interface ScanHost {
    void onDiscardConfirmed();
}
