package app.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.context.AppContextHolder;
import app.data.dao.FileRecordDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DocScanner2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public DocScanner2(Continuation fVar) {
        super(2, fVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ignores the scope argument and builds a new instance straight from the continuation,
        // then runs the body and returns Unit.
        Continuation fVar = (Continuation) obj2;
        DocScanner2 docScanner2 = new DocScanner2(fVar);
        Unit k_2Var = Unit.INSTANCE;
        docScanner2.invokeSuspend(k_2Var);
        return k_2Var;
    }

    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        return new DocScanner2(fVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i;
        Object next;
        List list;
        Iterator it;
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = AppContextHolder.getAppContext();

        // Read the stored documents from the database
        FileRecordDao docDao = DocScanner.folderDao;
        // DocScanner.folderDao must be set before this runs; otherwise a Kotlin
        // uninitialized-property exception naming docDao is thrown.
        if (docDao == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("docDao");
            throw null;
        }
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM doc", 0);
        RoomDatabase database = docDao.database;
        // Room rejects this blocking query when it is made inside a suspending transaction, so
        // this body must not run in one.
        database.assertNotSuspendingTransaction();
        Cursor dbCursor = DBUtil.query(database, roomQuery, false);
        ArrayList dbFiles;
        try {
            // Each column index is looked up once. A missing column throws before any row is read,
            // and the finally below still closes the cursor and releases the query.
            int fileIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "file");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "fileName");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "createTime");
            int accessTimeIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "accessTime");
            int iconSourceIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "iconSource");
            int idTypeIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "idType");
            int timeModifiedIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "timeModified");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "password");
            int noPassIndex = CursorUtil.getColumnIndexOrThrow(dbCursor, "isNoPass");
            dbFiles = new ArrayList<>(dbCursor.getCount());
            while (dbCursor.moveToNext()) {
                // Each row starts from a DocFile built with fixed arguments, and then every mapped
                // column is set on it. Text and nullable integer columns map SQL NULL to null,
                // while createTime, accessTime and idType are read directly as numbers.
                DocFile docFile = new DocFile(null, null, 0L, 0L, null, false, 0, false, null, 0.0F, 131071);
                docFile.setFile(dbCursor.isNull(fileIndex) ? null : dbCursor.getString(fileIndex));
                docFile.setFileName(dbCursor.isNull(fileNameIndex) ? null : dbCursor.getString(fileNameIndex));
                docFile.setCreateTime(dbCursor.getLong(createTimeIndex));
                docFile.setAccessTime(dbCursor.getLong(accessTimeIndex));
                docFile.setIconSource(dbCursor.isNull(iconSourceIndex) ? null : Integer.valueOf(dbCursor.getInt(iconSourceIndex)));
                docFile.setIdType(dbCursor.getInt(idTypeIndex));
                docFile.setTimeModified(dbCursor.isNull(timeModifiedIndex) ? null : Integer.valueOf(dbCursor.getInt(timeModifiedIndex)));
                docFile.setPassword(dbCursor.isNull(passwordIndex) ? null : dbCursor.getString(passwordIndex));
                // isNoPass is stored as an integer, and any non-zero value means true.
                docFile.setIsNoPass(dbCursor.getInt(noPassIndex) != 0);
                dbFiles.add(docFile);
            }
        } finally {
            dbCursor.close();
            // Releasing returns the RoomSQLiteQuery to Room's shared pool, so it must not be used
            // after this point.
            roomQuery.release();
        }

        // Scan the media store for documents
        ArrayList mediaFiles = new ArrayList<>();
        // Newest additions come first, so if two media rows share a path, the dedupe below keeps
        // the newer one.
        final String sortOrder = "date_added DESC";
        // No LIKE pattern has a wildcard, so each matches that exact MIME type, with ASCII case
        // ignored by SQLite's LIKE. HTML and the macro, template and slideshow types are selected
        // here but have no branch in the extension switch below, so they reach only selectedList.
        final String selectionSheets = "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.sheet' OR " + // .xlsx
                "mime_type LIKE 'application/vnd.ms-excel' OR " + // .xls
                "mime_type LIKE 'application/vnd.ms-excel.sheet.macroEnabled.12' OR " + // .xlsm
                "mime_type LIKE 'application/vnd.openxmlformats-officedocument.spreadsheetml.template' OR " + // .xltx
                "mime_type LIKE 'application/vnd.ms-excel.template.macroEnabled.12' OR " + // .xltm  Template
                "mime_type LIKE 'application/vnd.ms-excel.sheet.binary.macroEnabled.12' OR " + // .xlsb
                "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.document' OR " + // .docx
                "mime_type LIKE 'application/msword' OR " + // .doc
                "mime_type LIKE 'application/vnd.ms-word.document.macroEnabled.12' OR " + // .docm
                "mime_type LIKE 'application/vnd.openxmlformats-officedocument.wordprocessingml.template' OR " + // .dotx
                "mime_type LIKE 'application/vnd.ms-word.template.macroEnabled.12' OR " + // .dotm
                "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.presentation' OR " + // .pptx
                "mime_type LIKE 'application/vnd.ms-powerpoint' OR " + // .ppt
                "mime_type LIKE 'application/vnd.ms-powerpoint.presentation.macroEnabled.12' OR " + // .pptm
                "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.template' OR " + // .potx
                "mime_type LIKE 'application/vnd.ms-powerpoint.template.macroEnabled.12' OR " + // .potm
                "mime_type LIKE 'application/vnd.openxmlformats-officedocument.presentationml.slideshow' OR " + // .ppsx
                "mime_type LIKE 'application/vnd.ms-powerpoint.slideshow.macroEnabled.12' OR " + // .ppsm
                "mime_type LIKE 'text/plain' OR " + // .txt
                "mime_type LIKE 'text/html' OR " + // .html
                "mime_type LIKE 'application/x-hwp' OR  mime_type LIKE 'application/pdf'";
        final String[] projection = {"_display_name", "date_added", "_data", "mime_type"};
        Uri uri;
        // From API 29 the combined external Uri, covering every reported volume, is queried. With
        // no volume names the generic external Uri is used, and the primary one if that call throws.
        if (Build.VERSION.SDK_INT >= 29) {
            // MediaStore.getExternalVolumeNames exists from API 29, which is why it sits inside
            // the version check.
            Set<String> externalVolumeNames = MediaStore.getExternalVolumeNames(context);
            String[] volumeNames = externalVolumeNames.toArray(new String[0]);
            if (volumeNames.length > 0) {
                uri = MediaStore.Files.getContentUri("external");
            } else {
                try {
                    uri = MediaStore.Files.getContentUri("external");
                } catch (Exception e) {
                    uri = MediaStore.Files.getContentUri("external_primary");
                }
            }
        } else {
            uri = MediaStore.Files.getContentUri("external");
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // Only the four projected columns are fetched, filtered by the MIME selection and
            // ordered by date_added.
            Cursor cursor = contentResolver.query(uri, projection, selectionSheets, null, sortOrder);
            try {
                // A null cursor is turned into an exception, so the outer catch handles it like
                // any other failed scan.
                if (cursor == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                if (cursor.moveToFirst()) {
                    // Both columns are in the projection, so these indices are found. Only path
                    // and name are read per row; date_added and mime_type serve the sort and the
                    // filter.
                    int pathIndex = cursor.getColumnIndex("_data");
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    do {
                        String path = cursor.getString(pathIndex);
                        String name = cursor.getString(nameIndex);
                        // In a do-while, continue jumps to the moveToNext condition, so a null
                        // path skips only this row.
                        if (path == null) {
                            continue;
                        }
                        File file2 = new File(path);
                        // A row with a null display name is skipped; later rows are still read.
                        if (name == null) {
                            continue;
                        }
                        // File.length returns 0 both for an empty file and for one that no longer
                        // exists, so neither kind is added.
                        if (file2.length() != 0L) {
                            mediaFiles.add(DocScanner.toDocFile(file2));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // Closes the cursor while keeping the original throwable as the primary one, then
                // rethrows it to the outer catch.
                kotlin.io.CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(cursor, null);
        } catch (Exception e) {
            // A failed media store scan leaves only the database entries
        }

        int size = dbFiles.size();
        // Sized for both sources. For example, if the database holds /a.pdf and the scan finds
        // /a.pdf and /b.pdf, the merged list is stored /a.pdf, scanned /a.pdf, scanned /b.pdf.
        List data = new ArrayList(mediaFiles.size() + size);
        data.addAll(dbFiles);
        data.addAll(mediaFiles);
        list = data;

        // Keep the first entry for each file path
        Set<String> seenStrings = new HashSet<>();
        List uniqueFiles = new ArrayList();
        for (Object item : list) {
            // HashSet.add returns false for a path already seen, so only the first DocFile per
            // path passes; in the example above this gives stored /a.pdf and scanned /b.pdf. A
            // null path counts as a value too, so at most one entry with a null path is kept.
            if (seenStrings.add(((DocFile) item).getFile())) {
                uniqueFiles.add(item);
            }
        }
        // Entries are appended to whatever selectedList already holds; it is not cleared here.
        FileLists.selectedList.addAll(uniqueFiles);
        list = uniqueFiles;

        // Sort the unique files into the lists by extension
        it = list.iterator();
        i = 0;
        while (it.hasNext()) {
            next = it.next();
            int i6 = i + 1;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocFile docFile3 = (DocFile) next;
            // A null path from the database makes the File constructor throw a
            // NullPointerException, which ends the body.
            File file3 = new File(docFile3.getFile());
            // Files deleted since they were recorded stay in selectedList but go into no extension
            // list.
            if (file3.exists()) {
                // getExtension returns the text after the last dot of the name, or an empty string
                // when there is no dot, which matches no case. For example, Budget.XLSX gives xlsx
                // and goes to bookmarkList, while a file named notes is not sorted.
                String extension2 = kotlin.io.FilesKt.getExtension(file3);
                // The extension is matched in lower case, so one written in capitals, such as PDF,
                // is sorted too.
                switch (extension2.toLowerCase(Locale.ROOT)) {
                    case "pdf":
                        FileLists.fileList.add(docFile3);
                        break;
                    case "doc":
                    case "docx":
                    case "dotx":
                    case "docb":
                        FileLists.folderList.add(docFile3);
                        break;
                    case "csv":
                    case "xls":
                    case "xlsx":
                    case "xml":
                        FileLists.bookmarkList.add(docFile3);
                        break;
                    case "txt":
                        FileLists.favoriteList.add(docFile3);
                        break;
                    case "ppt":
                    case "pptx":
                        FileLists.hiddenList.add(docFile3);
                        break;
                    case "hwp":
                    case "hwpx":
                        FileLists.recentList.add(docFile3);
                        break;
                }
            }
            i = i6;
        }
        return Unit.INSTANCE;
    }


}
