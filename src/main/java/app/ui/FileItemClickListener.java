/*
 * Handles taps on a row's favourite or more button, choosing the behaviour by action. The file's
 * existence is checked at tap time because it can be removed after the row was bound. For an
 * existing file, action 0 calls the adapter's onFileClick with the DocFile and its bound position,
 * and any other action calls onMoreClick with those plus the tapped view. A missing file shows a
 * short "file not exists" toast instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.context.AppContextHolder;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import java.io.File;

public final class FileItemClickListener implements View.OnClickListener {
    /**
     * The adapter passes 0 for the favourite button and 1 for the more button.
     */
    public final int action;
    public final File file;
    public final DocFileAdapter adapter;
    public final DocFile docFile;
    /**
     * The position captured when the row was bound; it can differ from the row's current position
     * if the list changes without a rebind.
     */
    public final int position;

    public FileItemClickListener(File file, DocFileAdapter docFileAdapter, DocFile docFile, int position, int action) {
        this.action = action;
        this.file = file;
        this.adapter = docFileAdapter;
        this.docFile = docFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        DocFile docFile = this.docFile;
        DocFileAdapter docFileAdapter = this.adapter;
        File file = this.file;
        // Action 0 is bound to the favourite button, any other value to the more button.
        switch (i) {
            case 0:
                if (file.exists()) {
                    docFileAdapter.onFileClick.invoke(docFile, Integer.valueOf(i2));
                    return;
                } else {
                    App app = App.instance;
                    // Duration 0 is Toast.LENGTH_SHORT; the toast uses the application context
                    // from AppContextHolder.
                    Toast.makeText(AppContextHolder.get(), R.string.title_file_not_exists_s, 0).show();
                    return;
                }
            default:
                if (!file.exists()) {
                    App app = App.instance;
                    Toast.makeText(AppContextHolder.get(), R.string.title_file_not_exists_s, 0).show();
                    return;
                }
                // The tapped view is passed through to the callback along with the file and
                // position.
                docFileAdapter.onMoreClick.invoke(docFile, Integer.valueOf(i2), view);
                return;
        }
    }
}
