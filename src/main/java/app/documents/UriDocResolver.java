/*
 * Turns a content Uri into a DocFile, reusing a known entry where it can and otherwise copying the
 * content into the app's files/docs folder. It first reads _data and _display_name from the
 * provider and looks in DocScanner.files for an entry with the same path, or with the same name
 * when _data is absent. With no match it copies the stream under the display name and returns that
 * copy at once. If the first block threw before copying, a third attempt copies the content under
 * a name built from the Uri path and MIME type. A matched entry or a third-attempt copy is passed
 * to DocScanner.removeFile before it is returned.
 */
package app.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.Iterator;

import app.context.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class UriDocResolver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;

    public UriDocResolver(Uri uri, Continuation fVar) {
        super(2, fVar);
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriDocResolver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation fVar) {
        return new UriDocResolver(this.$uri, fVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Reference contextRef = DocScanner.contextRef;
        DocFile copiedDoc = null;
        // Without a stored context, or once that context has been collected, the body returns null
        // without touching the Uri.
        if (contextRef != null) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                Uri uri = this.$uri;
                Log.d("ssssssssssssssssssssss", String.valueOf(uri));
                Cursor query = null;
                DocFile found = null;

                //1st try
                try {
                    // An exception escaping this block is printed and leaves found null, so the
                    // third attempt runs.
                    query = context.getContentResolver().query(this.$uri, new String[]{"_data", "_display_name"}, null, null, null);
                    if (query != null) {
                        // Check if the _data column exists
                        int columnIndex = query.getColumnIndex("_data");
                        // getColumnIndex gives -1 when the provider does not report _data, which
                        // switches to matching by name.
                        if (columnIndex != -1) {
                            // The moveToFirst result is not checked. On an empty cursor the read
                            // below throws, the finally closes the cursor, and the third attempt
                            // runs.
                            query.moveToFirst();
                            String string = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                            if (string != null && string.length() != 0) {
                                // The loop has no break, so when several entries share the path,
                                // the last one wins.
                                Iterator it = DocScanner.files.iterator();
                                while (it.hasNext()) {
                                    DocFile docFile = (DocFile) it.next();
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(docFile.getFile(), string)) {
                                        found = docFile;
                                    }
                                }
                            }
                        } else {
                            // If _data is not available, match by the document's name
                            Context appContext = AppContextHolder.getAppContext();
                            // DocumentFile.fromSingleUri reads the name through the provider. A
                            // null or empty name leaves found null.
                            String name = androidx.documentfile.provider.DocumentFile.fromSingleUri(appContext, uri).getName();
                            if (name != null && name.length() != 0) {
                                Iterator it2 = DocScanner.files.iterator();
                                while (it2.hasNext()) {
                                    DocFile file = (DocFile) it2.next();
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(file.getFileName(), name)) {
                                        found = file;
                                    }
                                }
                            }
                        }

                        // 2nd Try
                        if (found == null) {
                            // The display name is read at the cursor's current position, which
                            // moveToFirst set only on the _data path.
                            int columnIndex2 = query.getColumnIndex("_display_name");
                            String str = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                            if (str == null) {
                                // The fallbacks run in order: the display name, then the last
                                // segment of the Uri path, then the last segment of the whole Uri
                                // string.
                                String path = uri.getPath();
                                str = path != null ? new File(path).getName() : null;
                                if (str == null) {
                                    String uriString = uri.toString();
                                    str = new File(uriString).getName();
                                    if (str == null) {
                                        return null;
                                    }
                                }
                            }
                            File file5 = new File(context.getFilesDir(), "docs");
                            File file6;
                            InputStream openInputStream = null;
                            FileOutputStream outputStream = null;
                            try {
                                // fileInDir keeps only the last component of the name and throws
                                // IOException if the result resolves outside docs; the catch below
                                // turns that into null.
                                file6 = fileInDir(file5, str);
                                ContentResolver contentResolver = context.getContentResolver();
                                if (contentResolver == null) {
                                    return null;
                                }
                                openInputStream = contentResolver.openInputStream(uri);
                                if (openInputStream == null) {
                                    return null;
                                }
                                // The folder is created only after the input stream has opened, so
                                // a Uri that cannot be read leaves no folder behind.
                                if (!file5.exists()) {
                                    file5.mkdirs();
                                }
                                outputStream = new FileOutputStream(file6);
                                kotlin.io.ByteStreamsKt.copyTo(openInputStream, outputStream, 1024);
                                openInputStream.close();
                                outputStream.flush();
                                outputStream.close();
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(outputStream, th);
                                kotlin.io.CloseableKt.closeFinally(openInputStream, th);
                                return null;
                            }
                            // This copy is returned straight away and skips the removeFile call at
                            // the end; the finally still closes the cursor.
                            return DocScanner.toDocFile(file6);
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (query != null) {
                        query.close();
                    }
                }

                // 3rd Try
                if (found == null) {
                    File fileX;
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        String path = uri.getPath();
                        // For example, the path /document/report.pdf gives report. With no path,
                        // the current time in milliseconds is used instead.
                        Object baseName = path != null ? kotlin.io.FilesKt.getNameWithoutExtension(new File(path)) : null;
                        if (baseName == null) {
                            baseName = System.currentTimeMillis();
                        }
                        File file7 = new File(context.getFilesDir(), "docs");
                        if (!file7.exists()) {
                            file7.mkdirs();
                        }
                        String type = context.getContentResolver().getType(uri);
                        String extension;
                        // The extension comes from the MIME type when the resolver reports one
                        // that MimeTypeMap knows. Otherwise it is the part of the Uri path after
                        // the last dot, the whole path when there is no dot, or null when there is
                        // no path. For example, no MIME type and the path /x/notes.txt give
                        // notes.txt.
                        if (type == null || (extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)) == null) {
                            String path1 = uri.getPath();
                            extension = path1 != null ? kotlin.text.StringsKt.substringAfterLast(path1, ".", path1) : null;
                        }
                        // String concatenation renders a null extension as the text null.
                        String fileName = baseName + "." + extension;
                        // With a dotless path such as /x/abc, the name becomes abc./x/abc, and
                        // fileInDir reduces it to its last component, abc.
                        fileX = fileInDir(file7, fileName);
                        InputStream openInputStream = contentResolver.openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                FileOutputStream outputStream = new FileOutputStream(fileX);
                                try {
                                    // The copy uses an 8192-byte buffer. Output is closed before
                                    // input, and each close keeps the first throwable.
                                    kotlin.io.ByteStreamsKt.copyTo(openInputStream, outputStream, 8192);
                                } catch (Throwable th) {
                                    kotlin.io.CloseableKt.closeFinally(outputStream, th);
                                    throw th;
                                }
                                kotlin.io.CloseableKt.closeFinally(outputStream, null);
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(openInputStream, th);
                                throw th;
                            }
                            kotlin.io.CloseableKt.closeFinally(openInputStream, null);
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        fileX = null;
                    }
                    if (fileX != null) {
                        copiedDoc = DocScanner.toDocFile(fileX);
                    }
                    found = copiedDoc;
                }

                if (found != null) {
                    // Only matched entries and third-attempt copies reach removeFile; the early
                    // return of the second attempt never gets here.
                    DocScanner.removeFile(found);
                }
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a path for name inside dir. Only the last component of name is used, both paths are
     * made canonical, and the target must start with the canonical dir path plus a separator, else
     * IOException is thrown. For example, sub/a.pdf becomes dir/a.pdf, while .. stays .., whose
     * canonical form is dir's parent, so it is rejected. Canonical resolution follows symlinks, so
     * a link inside dir that points elsewhere is rejected too.
     */
    private static File fileInDir(File dir, String name) throws IOException {
        File target = new File(dir, new File(name).getName());
        String dirPath = dir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
}
