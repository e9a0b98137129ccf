// Stand-in for the document engine (com.artifex.sonui.editor), which is not served. The frame that
// an engine activity shows: it holds the document view (NUIDocViewS, or NUIDocViewSPpt for a
// presentation) and says what kind of file it shows.
package com.artifex.sonui.editor;

import android.content.Context;
import android.widget.FrameLayout;

import com.artifex.solib.FileExtensions;
import com.artifex.solib.SODocSaveListener;

public class NUIView extends FrameLayout {
    private NUIDocViewS nuiView;
    public boolean pdfFile;
    public boolean fileImage;
    public boolean xmlFile;
    /** A file that the engine shows but does not edit (text, images, XML, PDF...). */
    public boolean isOtherNuiView;

    public NUIView(Context context) {
        super(context);
    }

    public NUIDocViewS getNuiView() {
        return nuiView;
    }

    /** Makes the document view for the file at path and opens it. */
    public void start(String path, boolean editMode, boolean isTemplate, int startPage) {
        String ext = FileExtensions.getExtension(path);
        pdfFile = ext.equals("pdf");
        xmlFile = ext.equals("xml");
        fileImage = ext.matches("jpg|jpeg|png|gif|bmp|webp");
        isOtherNuiView = !(Utilities.WORD.contains(ext) || Utilities.EXCEL.contains(ext) || Utilities.POWERPOINT.contains(ext));
        nuiView = Utilities.POWERPOINT.contains(ext) ? new NUIDocViewSPpt(getContext()) : new NUIDocViewS(getContext());
        addView(nuiView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nuiView.inflateLayout();
        nuiView.start(path, editMode, isTemplate, startPage);
    }

    /** Saves the document into its file. */
    public void save(boolean toUserFile) {
        if (nuiView == null) return;
        if (toUserFile) nuiView.save((SODocSaveListener) null);
        else if (nuiView.session != null && nuiView.session.doc != null)
            nuiView.session.doc.saveAs(nuiView.session.fileState.internalPath, null);
    }

    public void gotoPage(int page) {
        if (nuiView != null) nuiView.gotoPage(page);
    }
}
