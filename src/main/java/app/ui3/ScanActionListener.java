package app.ui3;

/** Marks the scan screen (ViewFileScanActivity) that the scan dialogs act on. */
public interface ScanActionListener {
}
