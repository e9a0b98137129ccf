/*
 * Builds, once when the class is first used, the fixed set of output folders under external
 * storage and keeps them in a shared list. The static block creates each directory under
 * DataConverted, then wraps it in a FolderFile with its icon, label and accepted extensions. The
 * list order is PDF, Word, Text, Image, Zip, and zipFolder is the same instance as the last entry.
 * updateSizes later writes directory entry counts into those shared objects, and fromFile wraps
 * any single file as a plain entry.
 */
package app.filetools;

import android.os.Environment;

import com.documentreader.documentviewer.office.R;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import storage.StorageDirs;
import kotlin.collections.CollectionsKt;

public abstract class FolderFileDefaults {

    public static final FolderFile zipFolder;

    public static final ArrayList folders;

    static {
        FileType type = FileType.PDF;
        ArrayList pdfExtensions = CollectionsKt.arrayListOf("pdf");
        File dir = StorageDirs.getPdfDir();
        String path = dir.getPath();
        // Mask 96 replaces the null subName with an empty string; size stays 0 until updateSizes
        // runs.
        FolderFile folderFile = new FolderFile(Integer.valueOf(R.drawable.ic_folder_pdf), Integer.valueOf(R.string.pdf_file_s), type, pdfExtensions, path, null, 96);
        FileType type2 = FileType.WORD;
        ArrayList wordExtensions = CollectionsKt.arrayListOf("doc", "docx");
        File dir2 = new File(Environment.getExternalStorageDirectory(), "DataConverted/WordFiles");
        StorageDirs.prepareDir(dir2);
        String path2 = dir2.getPath();
        FolderFile folderFile2 = new FolderFile(Integer.valueOf(R.drawable.ic_folder_word), Integer.valueOf(R.string.word_file_s), type2, wordExtensions, path2, null, 96);
        // Excel and PowerPoint directories are prepared but not listed as folders.
        CollectionsKt.arrayListOf("xlsx", "xls");
        File dir3 = new File(Environment.getExternalStorageDirectory(), "DataConverted/ExcelFiles");
        StorageDirs.prepareDir(dir3);
        dir3.getPath();
        CollectionsKt.arrayListOf("pptx", "ppt");
        File dir4 = new File(Environment.getExternalStorageDirectory(), "DataConverted/PowerpointFiles");
        StorageDirs.prepareDir(dir4);
        dir4.getPath();
        ArrayList txtExtensions = CollectionsKt.arrayListOf("txt");
        File dir5 = new File(Environment.getExternalStorageDirectory(), "DataConverted/TxtFiles");
        if (!dir5.exists()) {
            dir5.mkdirs();
        }
        StorageDirs.prepareDir(dir5);
        String path4 = dir5.getPath();
        FolderFile folderFile3 = new FolderFile(Integer.valueOf(R.drawable.ic_folder_txt), Integer.valueOf(R.string.text_file_s), FileType.TXT, txtExtensions, path4, null, 96);
        // The image folder's extension list is empty.
        ArrayList imageExtensions = new ArrayList();
        File dir6 = new File(Environment.getExternalStorageDirectory(), "DataConverted/ImageFiles");
        StorageDirs.prepareDir(dir6);
        String path5 = dir6.getPath();
        FolderFile folderFile4 = new FolderFile(Integer.valueOf(R.drawable.ic_folder_img), Integer.valueOf(R.string.image), FileType.IMAGE, imageExtensions, path5, null, 96);
        ArrayList zipExtensions = CollectionsKt.arrayListOf("zip");
        File dir7 = new File(Environment.getExternalStorageDirectory(), "DataConverted/ZipFiles");
        StorageDirs.prepareDir(dir7);
        String path6 = dir7.getPath();
        FolderFile folderFile5 = new FolderFile(Integer.valueOf(R.drawable.ic_folder_zip), Integer.valueOf(R.string.zip_files_text), FileType.ZIP, zipExtensions, path6, null, 96);
        // Shared with the folders list, so size updates made through the list are visible through
        // zipFolder too.
        zipFolder = folderFile5;
        folders = CollectionsKt.arrayListOf(folderFile, folderFile2, folderFile3, folderFile4, folderFile5);
    }

    public static FolderFile fromFile(File file) {
        String subName = file.getName();
        FileType type = FileType.FILE;
        String path = file.getPath();
        // Mask 42 (2 + 8 + 32) sets name to null and replaces the null extension list with an
        // empty one; the file's name goes to subName and its path to dirPath.
        return new FolderFile(Integer.valueOf(2131231245), null, type, null, path, subName, 42);
    }

    // Sets each folder's size to the number of entries in its directory.
    public static void updateSizes() {
        Iterator it = folders.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FolderFile folderFile = (FolderFile) next;
            // listFiles returns null when the path is not a readable directory, and that case
            // counts as 0; the count includes subdirectories.
            File[] listFiles = new File(folderFile.dirPath).listFiles();
            folderFile.size = listFiles != null ? listFiles.length : 0;
            index = nextIndex;
        }
    }
}
