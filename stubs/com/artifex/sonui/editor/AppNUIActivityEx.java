// Stand-in for the document engine (com.artifex.sonui.editor), which is not served: the engine's
// document activity as the app extends it. It shows an NUIView for the intent's file (a file://
// Uri, or a content:// Uri copied to the cache first), in edit mode when the intent says IS_EDIT,
// from the page START_PAGE, and passes the app's page, search and save calls to it.
package com.artifex.sonui.editor;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AppNUIActivityEx extends BaseActivity {
    public NUIView mNUIView;
    /** The app's document type code for this file (setTypeDoc). */
    public int typeDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNUIView = new NUIView(this);
        setContentView(mNUIView);
        String path = pathOf(getIntent().getData());
        mNUIView.start(path == null ? "" : path, getIntent().getBooleanExtra("IS_EDIT", false),
                getIntent().getBooleanExtra("IS_TEMPLATE", false), getIntent().getIntExtra("START_PAGE", 0));
    }

    /** The file path of the Uri; a content Uri is copied into the cache folder first. */
    protected String pathOf(Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        File dir = new File(getCacheDir(), "opened");
        dir.mkdirs();
        File out = new File(dir, new File(name == null ? "document" : name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        } catch (Exception e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    /** Closes the document screen. */
    public void focusFinish() {
        finish();
    }

    public void setTypeDoc(int type) {
        typeDoc = type;
    }

    public boolean isDocModified() {
        return mNUIView != null && mNUIView.getNuiView() != null && mNUIView.getNuiView().isDocModified();
    }

    public void gotoPage(int page) {
        if (mNUIView != null) mNUIView.gotoPage(page);
    }

    public int getPageCount() {
        return mNUIView != null && mNUIView.getNuiView() != null ? mNUIView.getNuiView().getPageCount() : 0;
    }

    public void setStrMatch(boolean matchCase) {
        if (mNUIView != null && mNUIView.getNuiView() != null) mNUIView.getNuiView().setSearchMatchCase(matchCase);
    }

    public void setStrWhole(boolean wholeWord) {
        if (mNUIView != null && mNUIView.getNuiView() != null) mNUIView.getNuiView().setSearchWholeWord(wholeWord);
    }

    public void clearSearch() {
        if (mNUIView != null && mNUIView.getNuiView() != null) mNUIView.getNuiView().clearSearch();
    }
}
