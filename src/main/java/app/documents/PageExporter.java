package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Coroutine block that writes the text of every page of docFile into outputFile.
 */
public final class PageExporter extends el.g_2 implements ll.p_2 {
   public final DocFile docFile;
   public final File outputFile;
   public final ll.l_2 resultCallback;

   public PageExporter(DocFile docFile, File outputFile, ll.l_2 resultCallback, cl.f continuation) {
      super(2, continuation);
      this.docFile = docFile;
      this.outputFile = outputFile;
      this.resultCallback = resultCallback;
   }

   @Override
   public final Object k(Object scope, Object continuation) {
      // Runs the body on a fresh copy made by p with the given continuation.
      PageExporter exporter = (PageExporter) this.p(scope, (cl.f) continuation);
      zk.k_2 unit = zk.k_2.a;
      exporter.s(unit);
      return unit;
   }

   @Override
   public final cl.f p(Object value, cl.f continuation) {
      return new PageExporter(this.docFile, this.outputFile, this.resultCallback, continuation);
   }

   @Override
   public final Object s(Object result) {
      g1.m_2.w(result);

      try {
         aj.d_2 pdfDoc = aj.d_2.p(new File(this.docFile.getFile()), this.docFile.getPassword());
         Writer mdWriter = new FileWriter(this.outputFile);

         try {
            ck.e_2 pageRenderer = new ck.e_2();
            // Pages run from 1 to h() inclusive: an h() of 3 gives pages 1, 2 and 3.
            int pageEnd = pdfDoc.h() + 1;
            // one page of text at a time
            for (int page = 1; page < pageEnd; page++) {
               pageRenderer.v = page;
               pageRenderer.w = page;
               mdWriter.write(pageRenderer.z(pdfDoc));
               // Flushing per page keeps earlier pages on disk if a later one fails.
               mdWriter.flush();
            }

            // resultCallback is called only while DocScanner.pending is true. Exceptions other
            // than IOException propagate without a callback.
            if (DocScanner.pending) {
               this.resultCallback.g(Boolean.TRUE);
            }
         } finally {
            pdfDoc.close();
            mdWriter.close();
         }
      } catch (IOException e) {
         if (DocScanner.pending) {
            this.resultCallback.g(Boolean.FALSE);
         }
      }

      return zk.k_2.a;
   }
}
