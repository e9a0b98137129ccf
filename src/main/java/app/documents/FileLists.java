/*
 * Holds seven process-wide lists in static fields, shared by every caller. The references never
 * change, but their contents are filled and read elsewhere, for example by SaveRecentTimeCoroutine
 * when it publishes them to DocScanner.
 */
package app.documents;

import java.util.ArrayList;

public abstract class FileLists {
    public static final ArrayList fileList = new ArrayList<>();
    public static final ArrayList folderList = new ArrayList<>();
    public static final ArrayList bookmarkList = new ArrayList<>();
    public static final ArrayList hiddenList = new ArrayList<>();
    public static final ArrayList recentList = new ArrayList<>();
    public static final ArrayList favoriteList = new ArrayList<>();
    public static final ArrayList selectedList = new ArrayList<>();
}
