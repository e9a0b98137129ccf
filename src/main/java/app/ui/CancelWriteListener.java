/*
 * Cancellation hook for a print write: once the CancellationSignal fires, it reports the cancel to
 * the stored write callback. PdfPrintAdapter.onWrite registers it after the file has been copied.
 */
package app.ui;

import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

import app.util.CommonUtilsKt;

public final class CancelWriteListener implements CancellationSignal.OnCancelListener {
  public final PrintDocumentAdapter.WriteResultCallback callback;

  public CancelWriteListener(PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
    this.callback = writeResultCallback;
  }

  @Override
  public final void onCancel() {
    PrintDocumentAdapter.WriteResultCallback writeResultCallback = this.callback;
    CommonUtilsKt.checkNotNullParameter(writeResultCallback, "$callback");
    writeResultCallback.onWriteCancelled();
  }
}
