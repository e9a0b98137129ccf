/*
 * A print adapter that hands an existing PDF file to the Android print framework unchanged.
 * onLayout reports a document named after the file, with the page count given at construction.
 * onWrite copies the file's bytes into the descriptor the framework supplies and reports all pages
 * as written. onLayout checks for cancellation before it finishes, while onWrite only registers a
 * cancel listener after the copy.
 */
package app.ui;

import kotlin.io.FilesKt;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.CommonUtilsKt;

public final class PdfPrintAdapter extends PrintDocumentAdapter {
  public final Context context;
  public final File file;
  public final int pageCount;

  public PdfPrintAdapter(int pageCount, Context context, File file) {
    CommonUtilsKt.checkNotNullParameter(context, "context");
    this.context = context;
    this.file = file;
    this.pageCount = pageCount;
  }

  /**
   * A null media size in the new attributes fails checkNotNull before the cancel check. If the
   * layout is already cancelled, that is reported. Otherwise the document is named with the file's
   * base name plus ".pdf" (for example, "report.docx" becomes "report.pdf"), with content type 0
   * (document) and the stored page count. Passing true tells the framework the layout changed.
   */
  @Override
  public final void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes2,
      CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback, Bundle bundle) {
    CommonUtilsKt.checkNotNullParameter(printAttributes2, "newAttributes");
    CommonUtilsKt.checkNotNullParameter(layoutResultCallback, "callback");
    PrintAttributes.MediaSize mediaSize = printAttributes2.getMediaSize();
    CommonUtilsKt.checkNotNull(mediaSize);
    int heightMils = mediaSize.getHeightMils() / 1000;
    PrintAttributes.MediaSize mediaSize2 = printAttributes2.getMediaSize();
    CommonUtilsKt.checkNotNull(mediaSize2);
    int widthMils = mediaSize2.getWidthMils() / 1000;
    if (cancellationSignal != null && cancellationSignal.isCanceled()) {
      layoutResultCallback.onLayoutCancelled();
    } else {
      String concat = FilesKt.getNameWithoutExtension(this.file).concat(".pdf");
      PrintDocumentInfo build =
              new PrintDocumentInfo.Builder(concat).setContentType(0).setPageCount(this.pageCount).build();
      layoutResultCallback.onLayoutFinished(build, true);
    }
  }

  /**
   * Writes the whole file whatever page ranges were requested, and reports ALL_PAGES.
   */
  @Override
  public final void onWrite(PageRange[] pageRangeArr, ParcelFileDescriptor parcelFileDescriptor,
          CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
    try {
      CommonUtilsKt.checkNotNullParameter(writeResultCallback, "callback");
      FileInputStream fileInputStream;
      try {
        fileInputStream = new FileInputStream(this.file);
      } catch (IOException e) {
        writeResultCallback.onWriteFailed(e.toString());
        return;
      }
      CommonUtilsKt.checkNotNull(parcelFileDescriptor);
      FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
      FileOutputStream fOutput = new FileOutputStream(fileDescriptor);
      try {
        try {
          // Copies in 1 KB chunks until read returns -1 at end of file.
          byte[] bArr = new byte[1024];
          while (true) {
            int read = fileInputStream.read(bArr);
            if (read <= 0) {
              break;
            }
            fOutput.write(bArr, 0, read);
          }
          writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (Exception e) {
          // Copy errors are reported to the callback, not thrown. A missing source file is
          // reported to the callback where the FileInputStream is opened.
          writeResultCallback.onWriteFailed(e.toString());
        }
      } catch (Throwable th) {
        // If a throwable escapes the copy, both streams are closed before it is rethrown. On the
        // normal path they are closed just below.
        try {
          fileInputStream.close();
          fOutput.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        throw th;
      }
      try {
        fileInputStream.close();
        fOutput.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // The cancel listener is attached only after the copy has finished and its result has been
      // reported.
      if (cancellationSignal == null) {
        return;
      }
      cancellationSignal.setOnCancelListener(new CancelWriteListener(writeResultCallback));
    } catch (Throwable throwable) {
      // Checked throwables pass through unchanged by way of rethrow, even though onWrite declares
      // none.
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
