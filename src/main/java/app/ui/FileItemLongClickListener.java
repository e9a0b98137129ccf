/*
 * Handles a long press on a row's detail area. For an existing file it passes the DocFile to the
 * adapter's onFileLongClick and consumes the press. For a missing file it shows a short "file not
 * exists" toast and returns false.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.context.AppContextHolder;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import java.io.File;

public final class FileItemLongClickListener implements View.OnLongClickListener {
    public final File file;
    public final DocFileAdapter adapter;
    public final DocFile docFile;

    public FileItemLongClickListener(File file, DocFileAdapter docFileAdapter, DocFile docFile) {
        this.file = file;
        this.adapter = docFileAdapter;
        this.docFile = docFile;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        File file = this.file;
        DocFileAdapter adapter = this.adapter;
        DocFile data = this.docFile;
        // Existence is checked at press time, since the file may have been removed after binding.
        if (file.exists()) {
            adapter.onFileLongClick.invoke(data);
            // Returning true consumes the long press, so releasing the touch does not
            // run the row's click listener.
            return true;
        }
        App app = App.instance;
        Toast.makeText(AppContextHolder.get(), R.string.title_file_not_exists_s, 0).show();
        // Returning false leaves the press unconsumed, so releasing it may still reach the row's
        // click handler, which checks the file again.
        return false;
    }
}
