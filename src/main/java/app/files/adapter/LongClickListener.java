/*
 * Handles long presses for rows of three adapters that share DocListAdapter as their base, and
 * type decides which adapter and data class to cast to. Type 0 puts a FolderItemAdapter into
 * selection mode, type 1 hands an Image to the adapter's extra callback, and any other type hands
 * a DocFile to a FileActionAdapter's selectListener.
 */
package app.files.adapter;

import android.os.Parcelable;
import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.ui2.DocListAdapter;

import app.ui.MultiTypeAdapter;

import kotlin.jvm.functions.Function1;

public final class LongClickListener implements View.OnLongClickListener {
    // 0: folder item, 1: image item, otherwise: file item
    public final int type;
    public final DocListAdapter owner;
    public final Parcelable data;

    public LongClickListener(DocListAdapter docListAdapter, Parcelable parcelable, int i) {
        this.type = i;
        this.owner = docListAdapter;
        this.data = parcelable;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                FolderItemAdapter folderAdapter = (FolderItemAdapter) this.owner;
                DocFile file = (DocFile) this.data;
                // selectionMode is set before the redraw so that every rebound row already shows
                // its select button.
                folderAdapter.selectionMode = true;
                folderAdapter.selectListener.invoke(file);
                folderAdapter.notifyDataSetChanged();
                // Returning true consumes the long press, so releasing the touch does not run the
                // row's click listener.
                return true;
            case 1:
                MultiTypeAdapter imageAdapter = (MultiTypeAdapter) this.owner;
                Image image = (Image) this.data;
                ((Function1) imageAdapter.extra).invoke(image);
                return true;
            default:
                // Unlike type 0, this path does not refresh the list itself.
                FileActionAdapter fileAdapter = (FileActionAdapter) this.owner;
                DocFile docFile = (DocFile) this.data;
                fileAdapter.selectListener.invoke(docFile);
                return true;
        }
    }
}
