/*
 * Merges several PDF files into one output file as a coroutine body. The first DocFile in the list
 * is loaded as the base document. Each later one is loaded, stripped of security and appended to
 * the base, and the result is saved to the output file. The callback receives TRUE only when
 * DocScanner.pending is set.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility;

public final class DocExporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $safeFiles;
    public final File $outputFile;
    public final Function1 $callback;

    public DocExporter(List list, File file, Function1 callback, Continuation fVar) {
        super(2, fVar);
        this.$safeFiles = list;
        this.$outputFile = file;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocExporter docExporter = (DocExporter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        docExporter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        return new DocExporter(this.$safeFiles, this.$outputFile, this.$callback, fVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        try {
        PDFMergerUtility c_2Var = new PDFMergerUtility();
        int i = 0;
        List list = this.$safeFiles;
        // The list must hold at least one entry, because get(0) throws on an empty one. That
        // entry's password is passed to PDFBox when it is loaded.
        File file2 = new File(((DocFile) list.get(0)).getFile());
        PDDocument p2 = PDDocument.load(file2, ((DocFile) list.get(0)).getPassword());
        p2.setAllSecurityToBeRemoved(true);
        // Appended documents stay open until the combined document has been saved
        List<PDDocument> opened = new java.util.ArrayList<>();
        try {

        // Append every file after the first to the first document
        for (Object obj3 : list) {
            int i2 = i + 1;
            // Fails if the running index has wrapped past Integer.MAX_VALUE. The index i exists so
            // that position 0, already loaded as the base, is skipped below.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocFile doc = (DocFile) obj3;
            if (i > 0) {
                try {
                    // An IOException while loading or appending drops only that file. For example,
                    // with three files where the second can't be read, the output holds the first
                    // and the third.
                    PDDocument current = PDDocument.load(new File(doc.getFile()), doc.getPassword());
                    // The document is registered before security removal and appending, so the
                    // finally block closes it even when appendDocument throws.
                    opened.add(current);
                    current.setAllSecurityToBeRemoved(true);
                    c_2Var.appendDocument(p2, current);
                } catch (IOException ioe) {
                    // Skip this file and continue with the others
                }
            }
            i = i2;
        }

        // Write the combined document
        p2.save(this.$outputFile);
        } finally {
            // Closing runs after the save whether or not saving succeeded. An IOException from
            // save still reaches the outer catch.
            p2.close();
            for (PDDocument d : opened) {
                d.close();
            }
        }

        // The callback runs only after the file has been written, and only while the pending flag
        // is set.
        if (DocScanner.pending) {
            this.$callback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
        } catch (IOException e) {
            // Opening the base document or saving failed: the coroutine fails with it.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
