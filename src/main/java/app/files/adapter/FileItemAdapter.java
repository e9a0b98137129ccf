package app.files.adapter;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row-click side of a document list: ActionLambda kind 6 hands the clicked row's DocFile to
 * listener. No screen builds this list yet; it holds only what that click uses.
 */
public final class FileItemAdapter {
    public final Function1<DocFile, Unit> listener;

    public FileItemAdapter(Function1<DocFile, Unit> listener) {
        this.listener = listener;
    }
}
