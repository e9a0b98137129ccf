/*
 * Coroutine body that maps a content URI to a file on disk and passes the matching DocFile to
 * DocScanner.removeFile. It asks the content resolver for the path, reuses an entry from the
 * shared DocScanner.files list when one has the same path, and otherwise builds a new DocFile from
 * the file's metadata, a type from DocTypes.allTypes and the favorite set. Any exception is
 * printed and not rethrown, and the cursor is closed on every path.
 */
package app.documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;

import java.io.File;
import java.util.Iterator;

public final class ResolveUriToDocFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    public ResolveUriToDocFileCoroutine(Context context, Uri uri, kotlin.coroutines.Continuation _completion) {
        super(2, _completion);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveUriToDocFileCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation _completion) {
        return new ResolveUriToDocFileCoroutine(this.$context, this.$uri, _completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons _coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Cursor cursor = null;
        try {
            // Resolve the content URI to a file path through its "_data" column
            cursor = this.$context.getContentResolver().query(this.$uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                // If the provider lacks the column this throws, control goes to the catch block
                // and nothing is removed.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                // Only the first row is read; the result of moveToFirst is not checked.
                cursor.moveToFirst();
                String path = cursor.getString(columnIndex);
                File file = new File(path);
                // A path that does not exist on disk is skipped without removing anything.
                if (file.exists()) {
                    DocFile docFile = null;
                    Iterator iterator = DocScanner.files.iterator();
                    // The loop does not break, so if several entries share the path, the last one
                    // found is used.
                    while (iterator.hasNext()) {
                        DocFile candidate = (DocFile) iterator.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getFile(), file.getPath())) {
                            docFile = candidate;
                        }
                    }
                    if (docFile == null) {
                        Integer iconFileId = null;
                        int typeId = 0;
                        // The type lookup also keeps the last match. For example,
                        // "report.final.pdf" has the extension "pdf" and matches any type whose
                        // list contains "pdf". With no match, iconFileId stays null and typeId
                        // stays 0.
                        Iterator typeIterator = DocTypes.allTypes.iterator();
                        while (typeIterator.hasNext()) {
                            DocType type = (DocType) typeIterator.next();
                            if (type.getExtensionFile().contains(kotlin.io.FilesKt.getExtension(file))) {
                                iconFileId = type.getIconFileId();
                                typeId = type.getId();
                            }
                        }
                        boolean matchesPattern;
                        // Only type id 6 is tested against screenshotFilter; for every other id,
                        // including 0, the flag is true.
                        if (typeId == 6) {
                            kotlin.text.Regex pattern = DocScanner.screenshotFilter;
                            String filePath = file.getPath();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                            matchesPattern = pattern.containsMatchIn(filePath);
                        } else {
                            matchesPattern = true;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(path);
                        String name = file.getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        // Both time fields of the new entry take lastModified, which java.io.File
                        // reports as 0 when it cannot be read.
                        long lastModified = file.lastModified();
                        long lastModified1 = file.lastModified();
                        // A file is marked favorite only when its exact path is in favoritePaths.
                        boolean favorite = DocScanner.favoritePaths.contains(file.getPath());
                        docFile = new DocFile(path, name, lastModified, lastModified1,
                                iconFileId, favorite, typeId, matchesPattern, null, 0.0F, 130624);
                    }
                    // Both the found branch and the built branch reach this call, so removeFile
                    // always receives a non-null DocFile.
                    DocScanner.removeFile(docFile);
                }
            }
        } catch (Exception exception) {
            // Failures are only printed, and the coroutine still completes with Unit.
            exception.printStackTrace();
        } finally {
            // The cursor stays null when query throws or returns null, so the close is guarded.
            if (cursor != null) {
                cursor.close();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
