package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

import ll.l_2;
import ll.p_2;
import app.coroutines2.y_2;
import cl.f;
import el.g_2;
import zk.k_2;
import aj.d_2;
import xi.c_2;

/**
 * Coroutine block that appends every listed document to the first and writes the result to the
 * output file.
 */
public final class DocExporter extends g_2 implements p_2 {
    public final List $safeFiles;
    public final File $outputFile;
    public final l_2 $callback;

    public DocExporter(List list, File file, l_2 callback, f fVar) {
        super(2, fVar);
        this.$safeFiles = list;
        this.$outputFile = file;
        this.$callback = callback;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        DocExporter docExporter = (DocExporter) p((y_2) obj, (f) obj2);
        k_2 unit = k_2.a;
        docExporter.s(unit);
        return unit;
    }

    @Override
    public final f p(Object obj, f fVar) {
        return new DocExporter(this.$safeFiles, this.$outputFile, this.$callback, fVar);
    }

    @Override
    public final Object s(Object obj) {
        g1.m_2.w(obj);
        c_2 c_2Var = new c_2();
        int i = 0;
        List list = this.$safeFiles;
        // The first entry is the base document, so an empty list throws here before anything is
        // written.
        File file2 = new File(((DocFile) list.get(0)).getFile());
        d_2 p2 = d_2.p(file2, ((DocFile) list.get(0)).isNoPass());
        p2.e = true;

        // Append every file after the first to the first document
        for (Object obj3 : list) {
            int i2 = i + 1;
            if (i < 0) {
                com.facebook.internal.o0_2.m0();
                throw null;
            }
            DocFile doc = (DocFile) obj3;
            // Index 0 is skipped because it is already open as the base.
            if (i > 0) {
                try {
                    // Only IOException is skipped; any other error from opening or appending ends
                    // the export.
                    d_2 current = d_2.p(new File(doc.getFile()), doc.isNoPass());
                    current.e = true;
                    c_2Var.c(p2, current);
                } catch (IOException ioe) {
                    // Skip this file and continue with the others
                }
            }
            i = i2;
        }

        // Write the combined document
        p2.S(this.$outputFile);
        p2.close();

        // The callback runs only while DocScanner.pending is set; otherwise the export finishes
        // without it.
        if (DocScanner.pending) {
            this.$callback.g(Boolean.TRUE);
        }
        return k_2.a;
    }
}
