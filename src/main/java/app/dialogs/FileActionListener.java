/*
 * Callbacks for clicking, toggling an option at a position, removing and renaming a DocFile.
 */
package app.dialogs;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

public interface FileActionListener {
    void onFileClick(DocFile file);

    void onFileOptionChanged(DocFile file, int position, boolean isChecked);

    void onFileRemoved(DocFile file);

    void onFileRenamed(DocFile file);
}
