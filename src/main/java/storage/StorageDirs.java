package storage;

import android.os.Environment;

import java.io.File;

/**
 * The app's output folders under external storage (DataConverted/...): each is made on first use,
 * and a plain file standing where a folder belongs is replaced by the folder.
 */
public final class StorageDirs {
    private StorageDirs() {
    }

    /** Makes dir a folder: a file in its place is deleted first, missing parents are made. */
    public static void prepareDir(File dir) {
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Same as prepareDir. */
    public static void ensureDirectory(File dir) {
        prepareDir(dir);
    }

    /** DataConverted/PdfFiles under external storage, made ready. */
    public static File getPdfDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DataConverted/PdfFiles");
        prepareDir(dir);
        return dir;
    }

    /**
     * The folder named name (with suffix, when given) inside parent, made ready. Bits of mask mark
     * the arguments left to their defaults (4: suffix, 8: unused).
     */
    public static File resolveDirectory(File parent, String name, String suffix, int mask) {
        File dir = new File(parent, (mask & 4) != 0 || suffix == null ? name : name + suffix);
        prepareDir(dir);
        return dir;
    }
}
