package app.ui3;

/** Marks the scan screen (ViewFileScanActivity) that DeleteConfirmDialog reports to. */
public interface ScanListener {
}
