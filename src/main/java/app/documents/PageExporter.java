/*
 * Extracts the text of a PDF, page by page, into a plain text file as a coroutine block. It opens
 * the document through PDFBox with the DocFile's stored password, writes each page's text to
 * outputFile, and reports true or false to resultCallback only while DocScanner.pending is set.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class PageExporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final DocFile docFile;
   public final File outputFile;
   public final kotlin.jvm.functions.Function1 resultCallback;

   public PageExporter(DocFile docFile, File outputFile, kotlin.jvm.functions.Function1 resultCallback, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.docFile = docFile;
      this.outputFile = outputFile;
      this.resultCallback = resultCallback;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Builds a fresh copy through create and runs its body right away; the body never suspends,
      // so Unit is always returned.
      PageExporter exporter = (PageExporter) this.create(scope, (kotlin.coroutines.Continuation) continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      exporter.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new PageExporter(this.docFile, this.outputFile, this.resultCallback, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);

      try {
         // The DocFile's password opens an encrypted PDF; if loading throws an IOException, the
         // false callback follows.
         com.tom_roush.pdfbox.pdmodel.PDDocument pdfDoc = com.tom_roush.pdfbox.pdmodel.PDDocument.load(new File(this.docFile.getFile()), this.docFile.getPassword());
         Writer mdWriter;
         try {
            // FileWriter empties an existing outputFile and uses the platform default charset; if
            // it cannot be opened, the document is closed before the exception reaches the false
            // branch.
            mdWriter = new FileWriter(this.outputFile);
         } catch (IOException e) {
            pdfDoc.close();
            throw e;
         }

         try {
            com.tom_roush.pdfbox.text.PDFTextStripper pageRenderer = new com.tom_roush.pdfbox.text.PDFTextStripper();
            // Pages are numbered from 1, so a 3-page file runs pages 1, 2 and 3, each set as both
            // the start and the end page.
            int pageEnd = pdfDoc.getNumberOfPages() + 1;
            // one page of text at a time
            for (int page = 1; page < pageEnd; page++) {
               pageRenderer.setStartPage(page);
               pageRenderer.setEndPage(page);
               mdWriter.write(pageRenderer.getText(pdfDoc));
               // Flushing after each page keeps the text of finished pages on disk if a later page
               // fails.
               mdWriter.flush();
            }

            // The callback is skipped when pending has been cleared in the meantime.
            if (DocScanner.pending) {
               this.resultCallback.invoke(Boolean.TRUE);
            }
         } finally {
            pdfDoc.close();
            mdWriter.close();
         }
      } catch (IOException e) {
         // Exceptions other than IOException are not caught here and leave the coroutine.
         if (DocScanner.pending) {
            this.resultCallback.invoke(Boolean.FALSE);
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
