/*
 * Holds seven shared static lists of DocFile entries, one per document kind plus one named
 * allFiles. The references are final, but the contents are plain mutable ArrayLists, so every
 * caller sees and changes the same lists.
 */
package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.util.ArrayList;

public abstract class DocCategories {

        public static final ArrayList<DocFile> pdfFiles = new ArrayList<>();
        public static final ArrayList<DocFile> docFiles = new ArrayList<>();
        public static final ArrayList<DocFile> sheetFiles = new ArrayList<>();
        public static final ArrayList<DocFile> pptFiles = new ArrayList<>();
        public static final ArrayList<DocFile> hwpFiles = new ArrayList<>();
        public static final ArrayList<DocFile> txtFiles = new ArrayList<>();
        public static final ArrayList<DocFile> allFiles = new ArrayList<>();

}
