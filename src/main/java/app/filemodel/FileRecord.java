/*
 * Holds a listed file's path, size and directory flag and converts it to a DocFile.
 */
package app.filemodel;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.documents.DocScanner;

import java.io.File;

public final class FileRecord {
    public String path;
    public long size;
    public boolean isDir;

    public FileRecord(String path, long size, boolean isDir) {
        this.path = path;
        this.size = size;
        this.isDir = isDir;
    }

    public final DocFile toDocFile() {
        // Converts through DocScanner, using only the path; size and isDir are not passed.
        return DocScanner.INSTANCE.toDocFile(new File(this.path));
    }
}
