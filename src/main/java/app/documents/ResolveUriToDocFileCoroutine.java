package app.documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;

import java.io.File;
import java.util.Iterator;

public final class ResolveUriToDocFileCoroutine extends el.g_2 implements ll.p_2 {
    public final Context $context;
    public final Uri $uri;

    public ResolveUriToDocFileCoroutine(Context context, Uri uri, cl.f _completion) {
        super(2, _completion);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ResolveUriToDocFileCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        return new ResolveUriToDocFileCoroutine(this.$context, this.$uri, _completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        Cursor cursor = null;
        try {
            // Resolve the content URI to a file path through its "_data" column
            cursor = this.$context.getContentResolver().query(this.$uri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                // Throws when the provider has no _data column; the catch below logs it and
                // nothing is removed.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                // On an empty result getString throws; the catch logs it and nothing is removed.
                cursor.moveToFirst();
                String path = cursor.getString(columnIndex);
                File file = new File(path);
                // Paths that no longer exist on disk are ignored.
                if (file.exists()) {
                    DocFile docFile = null;
                    Iterator iterator = DocScanner.docFiles.iterator();
                    // The loop does not stop at a match, so with duplicates the last matching
                    // entry wins.
                    while (iterator.hasNext()) {
                        DocFile candidate = (DocFile) iterator.next();
                        if (me.k0_2.e(candidate.getFile(), file.getPath())) {
                            docFile = candidate;
                        }
                    }
                    if (docFile == null) {
                        Integer iconFileId = null;
                        int typeId = 0;
                        // The last type listing the file's extension decides; with none, the icon
                        // stays null and typeId stays 0.
                        Iterator typeIterator = DocTypes.allTypes.iterator();
                        while (typeIterator.hasNext()) {
                            DocType type = (DocType) typeIterator.next();
                            if (type.getExtensionFile().contains(al.k_2.z(file))) {
                                iconFileId = type.getIconFileId();
                                typeId = type.getId();
                            }
                        }
                        boolean matchesPattern;
                        // Only type 6 is tested against pathPattern; every other type counts as
                        // matching.
                        if (typeId == 6) {
                            tl.h_2 pattern = DocScanner.pathPattern;
                            String filePath = file.getPath();
                            me.k0_2.n(filePath, "getPath(...)");
                            matchesPattern = pattern.a(filePath);
                        } else {
                            matchesPattern = true;
                        }
                        me.k0_2.l(path);
                        String name = file.getName();
                        me.k0_2.n(name, "getName(...)");
                        long lastModified = file.lastModified();
                        long lastModified1 = file.lastModified();
                        boolean favorite = DocScanner.favoritePaths.contains(file.getPath());
                        docFile = new DocFile(path, name, lastModified, lastModified1,
                                iconFileId, favorite, typeId, matchesPattern, null, 0.0F, 130624);
                    }
                    // Either the scanned entry or the freshly built one is passed to removeFile.
                    DocScanner.removeFile(docFile);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return zk.k_2.a;
    }
}
