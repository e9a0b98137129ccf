package app.filescan;

import java.util.ArrayList;

/**
 * Where the scanned-image screens get their image folders from (ImageFileScanner).
 */
public interface ImageRepository {
    /** Adds to result each folder under dir that directly holds an image. */
    void collectImages(java.io.File dir, ArrayList result);
}
