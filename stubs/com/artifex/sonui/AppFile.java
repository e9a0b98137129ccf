// Stand-in for the document engine (com.artifex.sonui), which is not served. The engine's file
// entry, local or in a cloud service (AppFileBox type 3, AppFileGoogleDrive): its shared fields,
// the listeners that cloud operations report to, the progress dialog, and the '|'-separated text
// form that toString/fromString use (base fields first, at positions 0 to 6). The cloud
// operations themselves are the subclasses'; here they report failure.
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.artifex.sonui.editor.Utilities;

import java.io.File;
import java.util.ArrayList;

public class AppFile {
    private static final String TAG = "AppFile";

    public enum Result { Success, Fail, Cancel }

    public interface AppFileListener { void onResult(Result result); }

    public interface ConnectListener { void onConnect(int status); }

    public interface CancelListener { void onCancel(); }

    public interface EnumerateListener { void onEnumerated(ArrayList<AppFile> files); }

    public interface LogoutListener {
        void onLogout();

        /** AppFileBox's name for onLogout. */
        default void done() { onLogout(); }
    }

    public interface ExistsListener {
        void onExists(boolean exists);

        default void onExists() { onExists(true); }

        default void onNotExists() { onExists(false); }
    }

    protected int type;
    protected String name;
    protected boolean folder;
    protected boolean isRoot;
    protected boolean readOnly;
    protected String localPath;
    protected String key;
    protected long size;
    protected long modified;
    protected EnumerateListener enumerateListener;
    protected ProgressDialog progressDialog;

    public int getType() { return type; }

    public String getName() { return name; }

    public boolean isDir() { return folder; }

    public String getKey() { return name; }

    public String getDisplayPath() { return key == null ? name : key; }

    public String getLocalPath(Context context, String name) { return localPath; }

    public boolean isCloud() { return false; }

    public boolean serviceAvailable() { return true; }

    public boolean isSupported(Context context) { return Utilities.isDocTypeSupported(context, getName()); }

    public int getColor(Context context) { return Utilities.colorForDocType(context, getName()); }

    public int getIconResource() { return Utilities.iconForDocType(getName()); }

    public int getFolderResourceId() { return 0; }

    public boolean isSameAs(AppFile file) { return file != null && getKey().equals(file.getKey()); }

    public AppFile child(String name) { return null; }

    public AppFile duplicate() { return copyOf(this); }

    public AppFile enumerateDir(EnumerateListener listener) {
        enumerateListener = listener;
        if (listener != null) listener.onEnumerated(null);
        return this;
    }

    public void rename(String newName, Context context, AppFileListener listener) { if (listener != null) listener.onResult(Result.Fail); }

    public void deleteFile(Context context, AppFileListener listener) { if (listener != null) listener.onResult(Result.Fail); }

    public void copyFromRemote(Context context, AppFileListener listener) { if (listener != null) listener.onResult(Result.Fail); }

    public void copyToRemote(Context context, AppFileListener listener) { if (listener != null) listener.onResult(Result.Fail); }

    public void exists(ExistsListener listener) { if (listener != null) listener.onExists(false); }

    public void Logout(LogoutListener listener) { if (listener != null) listener.onLogout(); }

    public AppFile fromString(String s) { return fromStringBase(s); }

    @Override
    public String toString() { return baseToString(this); }

    // ---- the text form -------------------------------------------------------------------------

    public static String encodeField(String field) {
        if (field == null) return "\u0000";
        return field.replace("%", "%25").replace("|", "%7C");
    }

    public static String decodeField(String field) {
        if (field == null || field.equals("\u0000")) return null;
        return field.replace("%7C", "|").replace("%25", "%");
    }

    public static String escapeField(String field) { return encodeField(field); }

    public static String unescapeField(String field) { return decodeField(field); }

    /** type|name|folder|isRoot|localPath|key|size,modified| (subclasses append "field|" each) */
    public static String baseToString(AppFile f) {
        return f.type + "|" + encodeField(f.name) + "|" + f.folder + "|" + f.isRoot + "|" + encodeField(f.localPath)
                + "|" + encodeField(f.key) + "|" + f.size + "," + f.modified + "|";
    }

    public static String baseString(AppFile f) { return baseToString(f); }

    /** A new entry of the type named at position 0, with the base fields read back. */
    public static AppFile fromStringBase(String s) {
        String[] parts = s.split("\\|", -1);
        AppFile f;
        int type = Integer.parseInt(parts[0]);
        try {
            f = type == 3 ? (AppFile) Class.forName("com.artifex.sonui.AppFileBox").getDeclaredConstructor().newInstance()
                    : type == 2 ? (AppFile) Class.forName("com.artifex.sonui.AppFileGoogleDrive").getDeclaredConstructor().newInstance()
                    : new AppFile();
        } catch (ReflectiveOperationException e) {
            f = new AppFile();
        }
        f.type = type;
        f.name = decodeField(parts[1]);
        f.folder = Boolean.parseBoolean(parts[2]);
        f.isRoot = Boolean.parseBoolean(parts[3]);
        f.localPath = decodeField(parts[4]);
        f.key = decodeField(parts[5]);
        String[] sizes = parts[6].split(",");
        f.size = Long.parseLong(sizes[0]);
        f.modified = Long.parseLong(sizes[1]);
        return f;
    }

    public static AppFile baseFromString(String s) { return fromStringBase(s); }

    /** A copy of the shared fields, of the same class. */
    public static AppFile duplicateBase(AppFile from) {
        AppFile f;
        try {
            java.lang.reflect.Constructor<? extends AppFile> constructor = from.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            f = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            f = new AppFile();
        }
        f.type = from.type;
        f.name = from.name;
        f.folder = from.folder;
        f.isRoot = from.isRoot;
        f.readOnly = from.readOnly;
        f.localPath = from.localPath;
        f.key = from.key;
        f.size = from.size;
        f.modified = from.modified;
        return f;
    }

    public static AppFile copyOf(AppFile from) { return duplicateBase(from); }

    // ---- folders ------------------------------------------------------------------------------

    public static String getRootPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getCacheFolder(Context context) {
        File dir = new File(context.getCacheDir(), "cloud");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // ---- progress and logging -----------------------------------------------------------------

    protected void showProgress(Context context, String message, CancelListener cancel) {
        showProgressDialog(context, message, cancel, ProgressDialog.STYLE_SPINNER, true);
    }

    /** AppFileGoogleDrive's name for showProgressDialog. */
    protected void showProgress(Context context, String message, CancelListener cancel, int style, boolean indeterminate) {
        showProgressDialog(context, message, cancel, style, indeterminate);
    }

    protected void showProgressDialog(Context context, String message, CancelListener cancel, int style, boolean indeterminate) {
        hideProgress();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setProgressStyle(style);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancel != null);
        if (cancel != null) dialog.setOnCancelListener(d -> cancel.onCancel());
        progressDialog = dialog;
        dialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /** Tells the listener the connection's status on the activity's UI thread. */
    public static void postConnectResult(Activity activity, ConnectListener listener, int status) {
        if (listener == null) return;
        if (activity != null) activity.runOnUiThread(() -> listener.onConnect(status));
        else new Handler(Looper.getMainLooper()).post(() -> listener.onConnect(status));
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "error", e);
    }
}
