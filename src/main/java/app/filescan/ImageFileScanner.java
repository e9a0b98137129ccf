/*
 * Walks a directory tree and collects, as FileItem entries holding path and last-modified time,
 * each directory that directly contains at least one png, jpg, gif or bmp file. Once a directory
 * qualifies, its subdirectories are not visited. Otherwise every child is scanned recursively, and
 * plain files stop at the first check.
 */
package app.filescan;

import kotlin.collections.SetsKt;
import kotlin.io.FilesKt;

import app.filemodel.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;


public final class ImageFileScanner implements ImageRepository {

    /**
     * Matched after lower-casing with Locale.ROOT, so "photo.JPG" gives "jpg" and counts.
     */
    public static final Set IMAGE_EXTENSIONS = SetsKt.setOf(new String[]{
            "png", "jpg", "gif", "bmp"});

    public void collectImages(File dir, ArrayList result) {

        if (!dir.isDirectory()) return;

        File[] files = dir.listFiles();

        boolean hasImages = false;

        // listFiles returns null on an I/O error or denied access; that counts as no images, and
        // the child loop below skips it too.
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    String ext = FilesKt.getExtension(f).toLowerCase(Locale.ROOT);
                    if (IMAGE_EXTENSIONS.contains(ext)) {
                        hasImages = true;
                        // One matching file is enough to take the whole directory.
                        break;
                    }
                }
            }
        }

        if (hasImages) {
            String filePath = dir.getAbsolutePath();
            File file = new File(filePath);
            if (!file.exists()) {
                throw new IllegalArgumentException("File does not exist at the provided path: " + filePath);
            }

            long lastModifiedTime = file.lastModified();
            // File.lastModified returns 0 when the time cannot be read, so such a directory aborts
            // the whole scan with an exception instead of being skipped.
            if (lastModifiedTime <= 0) {
                throw new IllegalArgumentException("Unable to retrieve last modified time for file at: " + filePath);
            }

            // If the file exists and we got a valid last modified time, proceed with the rest of the logic
            FileItem fileItem = new FileItem(filePath, lastModifiedTime);
            result.add(fileItem);
        } else {

            File[] children = dir.listFiles();
            if (children != null) {
                for (File f : children) {
                    // Plain-file children return at once from the isDirectory check.
                    collectImages(f, result);
                }
            }
        }
    }
}
