/*
 * Represents a Google Drive item as an AppFile, carrying its Drive file id, parent id, MIME type
 * and export extension into local paths, keys and the "|"-separated string form. Each remote
 * operation (download, upload, listing, existence check, rename, delete) first calls connect.
 * connect installs an activity-result handler and starts authorization through startAuth and
 * checkConnection. The stored AuthCallback's outcome becomes ConnectListener.onConnect(0) or
 * onConnect(1). The work then runs in an AsyncTask: the background part calls the Drive service,
 * and the post-execute part hides the progress dialog and reports a Result. The activity, Drive
 * service, authorized flag, preference object, cached account name and pending AuthCallback are
 * static, so every instance shares them and only one pending authorization callback is held at a
 * time.
 */
package com.artifex.sonui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.MimeTypeMap;

import com.artifex.solib.FileExtensions;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

import res.ResourceIds;
import prefs.FileNameUtils;
import v2.BuilderUtils;

class AppFileGoogleDrive extends AppFile
{
    /**
     * Request codes for the account picker and the authorization consent screen; the handler
     * installed by connect claims only results carrying one of these two codes.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 1001;
    private static final int REQUEST_AUTHORIZATION = 1002;

    /**
     * Set from BaseActivity.getCurrentActivity by connect and Logout, then used for the
     * application context when preferences are created and to launch the consent intent.
     */
    private static Activity activity;
    /**
     * Shared Drive client; checkConnection and queryFiles return early while it is null.
     */
    private static Drive drive = null;
    /**
     * Cleared at the start of every connection probe and set only when the root lookup succeeds;
     * queryFiles returns an empty list while it is false.
     */
    private static boolean authorized = false;
    /**
     * Held as Object because below API 24 it is a SharedPreferences and otherwise whatever
     * Utilities.getPreferencesObject returns. storeAccountName and loadAccountName branch on the
     * same SDK check, so their casts match what was stored. Logout assigns it, and loadAccountName
     * does when it is still unset.
     */
    private static Object prefs = null;
    /**
     * In-memory copy of the "account_name" preference; loadAccountName reads the preference only
     * while this is null, and storeAccountName updates both together.
     */
    private static String accountName = null;
    /**
     * Callback of the authorization in progress; startAuth replaces it, and handleAuthError,
     * notifyConnected and onActivityResult invoke whichever one is current.
     */
    private static AuthCallback authCallback = null;
    /**
     * Maps a Drive MIME type to the extension this code adds to the item's name for paths, icons
     * and support checks; enumerateDir looks each child up here, and an unlisted type leaves the
     * extension null.
     */
    private static final Map<String,String> mimeExtensions = new HashMap<>();
    /**
     * Drive id of this item; the value "root" selects the cloud icon and the shared-with-me query.
     */
    private String fileId;
    /**
     * Drive id of the containing folder, copied from the parent's fileId by child and used as the
     * upload target.
     */
    private String parentId;
    private String mimeType;
    /**
     * Extension from mimeExtensions, or null when the name is used unchanged.
     */
    private String extension;
    /**
     * Task of the latest operation started on this instance; the progress dialog's cancel listener
     * cancels whatever this field holds when cancel is pressed.
     */
    private AsyncTask task;

    static {
        // The three Google-native types map to the extensions of the OOXML formats that
        // mapExportMime exports them as, so a downloaded Google spreadsheet is handled as an xlsx
        // file.
        mimeExtensions.put("application/vnd.google-apps.document", "docx");
        mimeExtensions.put("application/vnd.google-apps.spreadsheet", "xlsx");
        mimeExtensions.put("application/vnd.google-apps.presentation", "pptx");
        mimeExtensions.put("application/vnd.ms-word.document.macroenabled.12", "docm");
        mimeExtensions.put("application/vnd.openxmlformats-officedocument.wordprocessingml.template", "dotx");
        mimeExtensions.put("application/vnd.ms-word.template.macroenabled.12", "dotm");
        mimeExtensions.put("application/vnd.ms-excel.sheet.macroenabled.12", "xlsm");
        mimeExtensions.put("application/vnd.openxmlformats-officedocument.spreadsheetml.template", "xltx");
        mimeExtensions.put("application/vnd.ms-excel.template.macroenabled.12", "xltm");
        mimeExtensions.put("application/vnd.ms-powerpoint", "pps");
        mimeExtensions.put("application/vnd.ms-powerpoint.presentation.macroenabled.12", "pptm");
        mimeExtensions.put("application/vnd.openxmlformats-officedocument.presentationml.template", "potx");
        mimeExtensions.put("application/vnd.ms-powerpoint.template.macroenabled.12", "potm");
        mimeExtensions.put("application/vnd.openxmlformats-officedocument.presentationml.slideshow", "ppsx");
        mimeExtensions.put("application/vnd.ms-powerpoint.slideshow.macroenabled.12", "ppsm");
    }

    @Override
    public String getLocalPath(Context context, String filename) {
        // Each item gets its own folder named from both ids, so same-named files in different
        // Drive folders do not collide; for parentId "root" and fileId "abc" the folder is
        // GoogleDrive-root-abc, and a null id appears as the text "null".
        String path = AppFile.getRootPath(context) + java.io.File.separator + "GoogleDrive-" + parentId + "-" + fileId + java.io.File.separator + filename;
        // The extension is added only for types listed in mimeExtensions, so an exported Google
        // document ends up with a local extension its Drive name lacks.
        if (extension != null)
            path = FileNameUtils.builderWith(path, ".").append(extension).toString();
        return path;
    }

    @Override
    public String getKey() {
        // The key starts with "Google Drive/" plus the name, and getDisplayPath returns exactly
        // that leading segment; the three fields after it are joined with "|", and a missing field
        // is written as the literal "|null".
        String key = "Google Drive/" + name;
        key = (fileId == null)? FileNameUtils.builderWith(key, "|null").toString() : FileNameUtils.builderWith(key, "|").append(fileId).toString();
        key = (parentId == null)? FileNameUtils.builderWith(key, "|null").toString() : FileNameUtils.builderWith(key, "|").append(parentId).toString();
        key = (name == null)? FileNameUtils.builderWith(key, "|null").toString() : FileNameUtils.builderWith(key, "|").append(name).toString();
        return key;
    }

    @Override
    public int getColor(Context context) {
        // With an extension from mimeExtensions the colour follows that extension, since a
        // Google-native name carries none of its own; otherwise the type is inferred from the
        // name.
        if (extension == null)
            return Utilities.colorForDocType(context, getName());
        else
            return Utilities.colorForDocExt(context, extension);
    }

    @Override
    public int getIconResource() {
        // Icon choice follows the same rule as getColor: the mapped extension wins, and the name
        // is used otherwise.
        if (extension == null)
            return Utilities.iconForDocType(getName());
        else
            return Utilities.iconForDocExt(extension);
    }

    @Override
    public boolean isSupported(Context context)
    {
        // The name is checked with the mapped extension appended, so "Budget" with extension
        // "xlsx" is tested as "Budget.xlsx", the type it has once exported.
        String filename = extension == null ? getName() : getName() + "." + extension;
        return Utilities.isDocTypeSupported(context, filename);
    }

    @Override
    public void Logout(LogoutListener listener) {
        // The activity and preference object are rebound here with the same SDK split
        // loadAccountName uses, so storeAccountName has preferences to write even when no
        // connection was made before. This requires a current activity.
        activity = BaseActivity.getCurrentActivity();
        Context context = activity.getApplicationContext();
        prefs = (Build.VERSION.SDK_INT < 24) ? PreferenceManager.getDefaultSharedPreferences(context) :
            Utilities.getPreferencesObject(context,
                PreferenceManager.getDefaultSharedPreferencesName(context));
        // Clears both the cached and the persisted account name, and then the listener is told
        // synchronously.
        storeAccountName(null);
        listener.onLogout();
    }

    @Override
    public AppFile child(String filename)
    {
        // Only folders can produce children; a file returns null.
        if (!folder)
            return null;
        AppFileGoogleDrive child = new AppFileGoogleDrive();
        child.name = filename;
        // The child's parent is this folder's id, while its own fileId stays null until set from a
        // listing, so its key holds "|null" for the id.
        child.parentId = fileId;
        child.key = null;
        child.localPath = null;
        return child;
    }

    @Override
    public void copyFromRemote(Context ctx, AppFileListener callback) {
        // Connection failure is reported as Fail before any dialog is shown.
        connect(new ConnectListener() {
            @Override
            public void onConnect(int err) {
                if (err != 0) {
                    log(String.format("AppFileGoogleDrive copyFromRemote connection failed %d", err));
                    callback.onResult(Result.Fail);
                    return;
                }

                showProgress(ctx, ctx.getString(ResourceIds.stringId("sodk_editor_downloading")), new CancelListener()
                {
                    @Override
                    public void onCancel() {
                        // Reads the task field when cancel is pressed, which by then holds the
                        // task assigned just below; AsyncTask then calls onCancelled instead of
                        // onPostExecute.
                        task.cancel(true);
                    }
                }, 1, true);

                task = new AsyncTask<Void, Integer, Void>()
                {
                    boolean success = false;

                    public Void run(Void... p) {
                        ProgressOutputStream out = null;
                        try
                        {
                            // The path comes from getLocalPath, so it includes the per-item folder
                            // and any mapped extension.
                            String localPath = getLocalPath(getActivity(), name);
                            java.io.File file = new java.io.File(localPath);
                            // The per-item folder is created first; the result of mkdirs is
                            // ignored, and a folder that cannot be made surfaces as an IOException
                            // from FileOutputStream, which the catch turns into a failed result.
                            file.getParentFile().mkdirs();
                            // The stream reports progress against the item's listed size. Both
                            // counts are cast to int for the dialog, so values above 2147483647
                            // bytes wrap.
                            out = new ProgressOutputStream(size, new FileOutputStream(file), new ProgressOutputStream.ProgressListener()
                            {
                                @Override
                                public void onProgress(long transferredSize, long totalSize) {
                                    // The field is read once so the null check and both dialog
                                    // calls use the same dialog.
                                    ProgressDialog p = progressDialog;
                                    if (p != null) {
                                        p.setMax((int) totalSize);
                                        p.setProgress((int) transferredSize);
                                    }
                                }
                            });

                            DriveRequest<?> request;
                            // Google-native files, whose MIME type contains "vnd.google-apps",
                            // cannot be fetched as stored content and are exported instead; a
                            // Google document is requested as the Word OOXML type, and any other
                            // file is fetched with a plain get.
                            if (getMimeType2(AppFileGoogleDrive.this).contains("vnd.google-apps"))
                                request = getDriveService().files().export(getFileId(AppFileGoogleDrive.this), exportMimeType(AppFileGoogleDrive.this, getMimeType2(AppFileGoogleDrive.this)));
                            else
                                request = getDriveService().files().get(getFileId(AppFileGoogleDrive.this));

                            request.getMediaHttpDownloader();
                            new Object()
                            {
                                public void progressChanged(MediaHttpDownloader d)
                                {
                                    throw null;
                                }
                            };
                        }
                        catch (IOException e) {
                            // An IOException ends the task with success still false, so finish
                            // reports Fail.
                            e.printStackTrace();
                            return null;
                        }
                        finally {
                            // Runs on every exit from the try, including the IOException return,
                            // so the local file stream is closed; a close error is only printed.
                            try {
                                if (out != null)
                                    out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // the download always fails past this point
                        throw null;
                    }

                    public void progress(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    // Runs on the UI thread after run returns normally; the dialog is hidden
                    // before the listener hears the result.
                    public void finish(Void result) {
                        super.onPostExecute(result);
                        hideProgress();
                        callback.onResult(success ? Result.Success : Result.Fail);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        progress(values);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finish(result);
                    }

                    @Override
                    protected void onCancelled() {
                        // Only Cancel is reported here, because AsyncTask skips onPostExecute for
                        // a cancelled task.
                        callback.onResult(Result.Cancel);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        return run(voids);
                    }
                };
                task.execute();
            }
        });
    }

    @Override
    public void copyToRemote(Context ctx, AppFileListener callback) {
        // Uploads the file at localPath into this item's parent folder using the same connect,
        // dialog and task pattern as copyFromRemote.
        connect(new ConnectListener() {
            @Override
            public void onConnect(int err) {
                if (err != 0) {
                    log(String.format("AppFileGoogleDrive copyToRemote connection failed %d", err));
                    callback.onResult(Result.Fail);
                    return;
                }

                showProgress(ctx, ctx.getString(ResourceIds.stringId("sodk_editor_uploading")), new CancelListener()
                {
                    @Override
                    public void onCancel() {
                        // Cancels whatever task this instance holds when cancel is pressed, which
                        // leads to a Cancel result.
                        task.cancel(true);
                    }
                }, 1, false);

                task = new AsyncTask<Void, Integer, Void>()
                {
                    boolean success = false;

                    public Void run(Void... p) {
                        try
                        {
                            // localPath has to be set beforehand; a missing file becomes an
                            // IOException and a Fail result.
                            java.io.File file = new java.io.File(localPath);
                            if (!file.exists())
                                throw new IOException();

                            // A same-named entry already in the parent folder lends its MIME type,
                            // overriding the guess that getMimeType makes from localPath's
                            // extension. With no match, or when the listing returns nothing, the
                            // guess stands and may be null for an unknown extension.
                            ArrayList list = listFiles(getParentId(AppFileGoogleDrive.this), name);
                            String mimeType = getMimeType(localPath);
                            if ((list != null) && (list.size() > 0)) {
                                ContentValues cv = (ContentValues) list.get(0);
                                mimeType = cv.getAsString("mime");
                            }

                            String parentId = getParentId(AppFileGoogleDrive.this);
                            // The metadata sets name, a single parent and the MIME type; a create
                            // request makes a new Drive file, and the listing above only supplies
                            // the type.
                            File body = new File();
                            body.setName(name);
                            List<String> l = Collections.singletonList(parentId);
                            body.setParents(l);
                            body.setMimeType(mimeType);
                            // The content is sent with the same MIME type as the metadata.
                            FileContent content = new FileContent(mimeType, file);

                            DriveRequest<?> request;
                            // setFields limits the response to the new file's id and parents.
                            request = getDriveService().files().create(body, content).setFields("id, parents");
                            request.getMediaHttpUploader();
                        }
                        catch (IOException e) {
                            // Any I/O failure, including the missing-file check above, returns
                            // with success false and is reported as Fail.
                            e.printStackTrace();
                            return null;
                        }
                        // the upload always fails past this point
                        throw null;
                    }

                    public void progress(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    // Hides the dialog, then reports from the success flag.
                    public void finish(Void result) {
                        super.onPostExecute(result);
                        hideProgress();
                        callback.onResult(success ? Result.Success : Result.Fail);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        progress(values);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finish(result);
                    }

                    @Override
                    protected void onCancelled() {
                        // Reports Cancel on its own, since onPostExecute does not run after
                        // cancellation.
                        callback.onResult(Result.Cancel);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        return run(voids);
                    }
                };
                task.execute();
            }
        });
    }

    @Override
    public AppFile duplicate() {
        // The cast expects AppFile.copyOf to return an AppFileGoogleDrive for this object; the
        // base copy is then given the four Drive-specific fields it would not know about.
        AppFileGoogleDrive dup = (AppFileGoogleDrive)AppFile.copyOf(this);
        dup.fileId = fileId;
        dup.parentId = parentId;
        dup.mimeType = mimeType;
        dup.extension = extension;
        return dup;
    }

    @Override
    public AppFile enumerateDir(EnumerateListener listener) {
        // Results arrive asynchronously through the stored listener, and the method returns this
        // at once; the listener gets null on connection failure and a list, possibly empty,
        // otherwise.
        enumerateListener = listener;

        connect(new ConnectListener() {
            @Override
            public void onConnect(int err) {
                if (err != 0) {
                    log(String.format("AppFileGoogleDrive enumerateDir connection failed %d", err));
                    if (enumerateListener != null)
                        enumerateListener.onEnumerated(null);
                    return;
                }

                // Filled on the worker thread and read in finish; AsyncTask makes doInBackground's
                // writes visible to onPostExecute.
                final ArrayList list = new ArrayList();

                new AsyncTask<Void, String, Void>() {
                    public Void run(Void... p)
                    {
                        // Each ContentValues uses the keys gdid, name, mime, prnt, size and date.
                        ArrayList<ContentValues> children = listChildren(getFileId(AppFileGoogleDrive.this));
                        for (ContentValues child : children) {
                            String gdid = child.getAsString("gdid");
                            String name = child.getAsString("name");
                            String mime = child.getAsString("mime");
                            String parendId = child.getAsString("prnt");
                            // A missing size or date becomes 0 rather than null.
                            long size = (child.getAsLong("size") != null) ? child.getAsLong("size"): 0;
                            // Folders are recognised only by the Drive folder MIME type.
                            boolean folder = isFolderEntry(child);
                            long date = (child.getAsLong("date") != null) ? child.getAsLong("date"): 0;
                            AppFileGoogleDrive ch = new AppFileGoogleDrive();
                            ch.name = name;
                            ch.folder = folder;
                            setFileId(ch, gdid);
                            ch.size = size;
                            ch.modified = date;
                            setMimeType(ch, mime);
                            setParentId(ch, parendId);
                            Map<String,String> map = getMimeExtensions();
                            // An unlisted MIME type gives a null extension, so the child's name is
                            // used unchanged for its local path, icon and support check.
                            setExtension(ch, map.get(mime));
                            // The key is computed last, after the id and parent are set, so it
                            // carries both.
                            ch.key = ch.getKey();
                            list.add(ch);
                        }
                        return null;
                    }

                    public void progress(String... p) {
                        super.onProgressUpdate(p);
                    }

                    public void finish(Void result) {
                        super.onPostExecute(result);
                        if (enumerateListener != null)
                            enumerateListener.onEnumerated(list);
                    }

                    @Override
                    protected void onProgressUpdate(String... values) {
                        progress(values);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finish(result);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        return run(voids);
                    }
                }.execute();
            }
        });

        return this;
    }

    @Override
    public void exists(ExistsListener listener) {
        // Any connection failure counts as not existing.
        connect(new ConnectListener() {
            @Override
            public void onConnect(int err) {
                if (err != 0) {
                    log(String.format("AppFileGoogleDrive exists connection failed %d", err));
                    listener.onNotExists();
                    return;
                }


                new AsyncTask<Void, Void, Void>()
                {
                    public Void run(Void... p)
                    {
                        try {
                            // The lookup blocks on the worker thread, and the listener is called
                            // from that thread rather than the UI thread.
                            if (getDriveService().files().get(getFileId(AppFileGoogleDrive.this)).execute() != null)
                                listener.onExists();
                            else
                                listener.onNotExists();
                        }
                        catch (IOException e) {
                            // Any I/O error, an HTTP not-found response included, counts as not
                            // existing.
                            e.printStackTrace();
                            listener.onNotExists();
                        }
                        return null;
                    }

                    public void finish(Void result) {
                        super.onPostExecute(result);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finish(result);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        return run(voids);
                    }
                }.execute();
            }
        });
    }

    @Override
    public AppFile fromString(String s) {
        AppFileGoogleDrive file;

        // AppFile.baseFromString parses the shared fields and has to return an AppFileGoogleDrive
        // for the cast to hold.
        file = (AppFileGoogleDrive)AppFile.baseFromString(s);
        // Indexes 7 to 10 are the four fields toString appends after the base string, read in the
        // same order.
        String[] t = s.split("\\|");
        file.fileId = AppFile.unescapeField(t[7]);
        file.parentId = AppFile.unescapeField(t[8]);
        file.mimeType = AppFile.unescapeField(t[9]);
        file.extension = AppFile.unescapeField(t[10]);
        return file;
    }

    @Override
    public String getDisplayPath() {
        String path;

        // This yields the "Google Drive/<name>" segment getKey writes first; name is used only
        // when the key holds nothing but separators, because split drops trailing empty strings
        // and returns an empty array then.
        String[] arr = key.split("\\|");
        if (arr.length >= 1)
            path = arr[0];
        else
            path = name;
        return path;
    }

    @Override
    public int getFolderResourceId() {
        // The id is compared case-insensitively, and it has to be non-null here.
        return ResourceIds.drawableId(fileId.equalsIgnoreCase("root") ? "sodk_icon_cloud_googledrive" : "sodk_editor_icon_folder");
    }

    @Override
    public boolean serviceAvailable() {
        return true;
    }

    @Override
    public boolean isCloud()
    {
        return true;
    }

    @Override
    public String toString() {
        // Appends the escaped fileId, parentId, mimeType and extension to the base string, each
        // with a "|" separator, in the order fromString reads them.
        String t = AppFile.baseString(this);
        t = BuilderUtils.appendAndBuild(FileNameUtils.builderOf(t), AppFile.escapeField(fileId), "|");
        t = BuilderUtils.appendAndBuild(FileNameUtils.builderOf(t), AppFile.escapeField(parentId), "|");
        t = BuilderUtils.appendAndBuild(FileNameUtils.builderOf(t), AppFile.escapeField(mimeType), "|");
        t = BuilderUtils.appendAndBuild(FileNameUtils.builderOf(t), AppFile.escapeField(extension), "|");
        return t;
    }

    @Override
    public boolean isSameAs(AppFile file)
    {
        if (file == null)
            return false;

        // Items of different type codes never match.
        if (getType() != file.getType())
            return false;

        AppFileGoogleDrive af = (AppFileGoogleDrive) file;
        // Identity is the Drive id alone, so two items with different names but the same id count
        // as the same; both ids have to be non-null for compareTo.
        if (fileId.compareTo(af.fileId) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void rename(final String nm, final Context ctx, final AppFileListener listener)
    {
        String nmExt =  FileExtensions.getExtension(getName());
        String fileExt = FileExtensions.getExtension(nm);
        String name;

        // A new name without an extension keeps the current one: nm, "." and the old extension are
        // joined, so renaming "Old.docx" to "Report" gives "Report.docx".
        if (fileExt == null || fileExt.isEmpty()) {
            name = FileNameUtils.concat(nm, ".", nmExt);
            fileExt = nmExt;
        }
        else
            name = nm;

        // A different extension is refused before connecting: renaming "Old.docx" to "New.pdf"
        // shows the error and reports Fail, while "New.DOCX" passes because the comparison ignores
        // case. ctx has to be an Activity for the message.
        if (!fileExt.equalsIgnoreCase(nmExt))
        {
            final String frmt = ctx.getString(ResourceIds.stringId("sodk_editor_cant_change_extension"));
            final String msg = String.format(frmt, nmExt, fileExt);
            Utilities.showMessage((Activity)ctx, ctx.getString(ResourceIds.stringId("sodk_editor_error")), msg);
            if (listener !=  null)
                listener.onResult(Result.Fail);
            return;
        }

        connect(new ConnectListener()
        {
            @Override
            public void onConnect(int err) {
                if (err != 0) {
                    log(String.format("AppFileGoogleDrive rename connection failed %d", err));
                    listener.onResult(Result.Fail);
                    return;
                }

                showProgress(ctx, ctx.getString(ResourceIds.stringId("sodk_editor_renaming")), new CancelListener()
                {
                    @Override
                    public void onCancel() {
                        task.cancel(true);
                    }
                });

                task = new AsyncTask<Void, Integer, Void>()
                {
                    boolean success = false;

                    public Void run(Void... p) {
                        try
                        {
                            // The metadata object holds only the new name, so the update request
                            // changes nothing else on the Drive file.
                            File file = new File();
                            file.setName(name);
                            DriveRequest<?> request;

                            request = getDriveService().files().update(getFileId(AppFileGoogleDrive.this), file);
                            // A non-null response is taken as success; an IOException leaves the
                            // flag false.
                            if (request.execute() != null)
                                success = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    public void progress(Integer... values) {
                        progressDialog.setProgress(values[0]);
                        super.onProgressUpdate(values);
                    }

                    public void finish(Void result) {
                        super.onPostExecute(result);
                        hideProgress();
                        // Hides the dialog, then reports from the success flag.
                        listener.onResult(success ? Result.Success : Result.Fail);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        progress(values);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finish(result);
                    }

                    @Override
                    protected void onCancelled() {
                        // Reports Cancel alone, since onPostExecute is skipped after cancellation.
                        listener.onResult(Result.Cancel);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        return run(voids);
                    }
                };
                task.execute();
            }
        });
    }

    @Override
    public void deleteFile(final Context ctx, final AppFileListener listener) {
        connect(new ConnectListener() {
            @Override
            public void onConnect(int err) {
                if (err != 0) {
                    log(String.format("AppFileGoogleDrive deleteFile connection failed %d", err));
                    listener.onResult(Result.Fail);
                    return;
                }

                showProgress(ctx, ctx.getString(ResourceIds.stringId("sodk_editor_deleting")), new CancelListener()
                {
                    @Override
                    public void onCancel() {
                        task.cancel(true);
                    }
                });

                task = new AsyncTask<Void, Integer, Void>()
                {
                    boolean success = false;

                    public Void run(Void... p) {
                        try
                        {
                            DriveRequest<?> request;
                            // Success is set only after execute returns without an IOException.
                            request = getDriveService().files().delete(getFileId(AppFileGoogleDrive.this));
                            request.execute();
                            success = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    public void progress(Integer... values) {
                        progressDialog.setProgress(values[0]);
                        super.onProgressUpdate(values);
                    }

                    public void finish(Void result) {
                        super.onPostExecute(result);
                        hideProgress();
                        // Hides the dialog, then reports from the success flag.
                        listener.onResult(success ? Result.Success : Result.Fail);
                    }

                    @Override
                    protected void onProgressUpdate(Integer... values) {
                        progress(values);
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        finish(result);
                    }

                    @Override
                    protected void onCancelled() {
                        listener.onResult(Result.Cancel);
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        return run(voids);
                    }
                };
                task.execute();
            }
        });
    }

    public AppFileGoogleDrive()
    {
        // Type code 2 is what getType returns for this class and what isSameAs compares.
        type = 2;
    }

    public AppFileGoogleDrive(String fId, String n, boolean fld, boolean ro)
    {
        // init resets every field and sets the id, after which name, folder and readOnly are
        // overwritten from the arguments.
        init(fId);
        name = n;
        folder = fld;
        readOnly = ro;
    }

    private void init(String fId)
    {
        type = 2;
        name = null;
        folder = false;
        localPath = null;
        key = null;
        size = 0;
        modified = 0;
        fileId = fId;
        parentId = null;
        mimeType = null;
        extension = null;
    }

    /**
     * Outcome of an authorization attempt; connect turns it into ConnectListener.onConnect(0) for
     * success and onConnect(1) for failure.
     */
    public interface AuthCallback
    {
        void onSuccess();
        void onFailure(Exception e);
    }

    /**
     * prefs has to exist already, having been created by Logout or loadAccountName, since
     * storeAccountName writes through it.
     */
    public static void setAccountName(String accountName) {
        AppFileGoogleDrive.storeAccountName(accountName);
    }

    /**
     * Updates the cache and the persisted "account_name" together; passing null clears both.
     */
    private static void storeAccountName(String accountName) {
        if (Build.VERSION.SDK_INT < 24) {
            SharedPreferences.Editor editor = ((SharedPreferences) prefs).edit();
            AppFileGoogleDrive.accountName = accountName;
            // apply() writes the preference asynchronously, while the cached value changes
            // immediately.
            editor.putString("account_name", accountName).apply();
        }
        else {
            AppFileGoogleDrive.accountName = accountName;
            Utilities.setStringPreference(prefs, "account_name", accountName);
        }
    }

    private static boolean needsAccountPick() {
        return false;
    }

    private static String loadAccountName() {
        // Preferences are created lazily from the current activity's application context, so
        // activity has to be set first, as connect does before starting authorization.
        if (prefs == null) {
            Context context = activity.getApplicationContext();
            prefs = (Build.VERSION.SDK_INT < 24) ? PreferenceManager.getDefaultSharedPreferences(context) :
                Utilities.getPreferencesObject(context,
                    PreferenceManager.getDefaultSharedPreferencesName(context));
        }
        if (Build.VERSION.SDK_INT < 24) {
            // The cache is filled only while null, so a stored null is re-read from preferences on
            // every call.
            if (accountName == null)
                accountName = ((SharedPreferences) prefs).getString("account_name", null);
            return accountName;
        }
        else
        {
            if (accountName == null)
                accountName = Utilities.getStringPreference(prefs, "account_name", null);
            return accountName;
        }
    }

    private static void checkConnection() {
        needsAccountPick();
        // Without both a stored account name and a Drive client, no probe runs and authCallback is
        // not invoked on this path.
        String accountName = loadAccountName();
        if ((accountName == null) || (drive == null)) return;
        // Cleared before the probe so that an earlier success cannot make finish report a
        // connection.
        authorized = false;

        new AsyncTask<Void, Void, Exception>() {
            boolean failed = false;

            public Exception run(Void... p) {
                Exception e;
                Exception ret = null;

                // UserRecoverableAuthIOException extends GoogleAuthIOException, so its catch has
                // to come before the broader one; both exceptions are returned for onAuthError to
                // handle.
                try {
                    // Fetching only the root's name is enough to prove the credentials work; the
                    // result itself is not used.
                    File file = getDriveService().files().get("root").setFields("name").execute();
                    // check connect
                    setAuthorized(true);
                } catch (UserRecoverableAuthIOException ex) {
                    e = ex;
                    ret = e;
                } catch (GoogleAuthIOException ex) {
                    e = ex;
                    ret = e;
                } catch (IOException e1) {
                    // Any other I/O error leaves both ret and failed unset, so finish passes null
                    // to onAuthError, which ends in onFailure(null).
                    if (e1 instanceof GoogleJsonResponseException) {
                        GoogleJsonResponseException gjre = (GoogleJsonResponseException) e1;
                    }
                } catch (Exception e2) {
                    // A non-I/O exception is logged and marks the probe failed, which makes finish
                    // clear the stored account.
                    e = e2;
                    logException(e);
                    failed = true;
                }

                return ret;
            }

            public void finish(Exception result) {
                super.onPostExecute(result);
                // On the UI thread: success goes to onConnected, a non-I/O failure clears the
                // account, and every other outcome goes to onAuthError with the returned
                // exception.
                if (isAuthorized())
                    onConnected();
                else if (failed) {
                    setAccountName(null);
                    // The return value of restartAuth is not used here.
                    restartAuth();
                }
                else
                    onAuthError(result);
            }

            @Override
            protected void onPostExecute(Exception result) {
                finish(result);
            }

            @Override
            protected Exception doInBackground(Void... voids) {
                return run(voids);
            }
        }.execute();
    }

    /**
     * Returns whatever needsAccountPick reports.
     */
    public static boolean restartAuth() {
        return needsAccountPick();
    }

    private void connect(ConnectListener listener) {
        // The current activity is recorded before authorization starts, because loadAccountName
        // and the consent intent both need it.
        activity = BaseActivity.getCurrentActivity();
        BaseActivity.setResultHandler(new BaseActivity.ResultHandler()
        {
            @Override
            public boolean handle(int requestCode, int resultCode, Intent data)
            {
                // Other request codes return false so they stay with BaseActivity's own handling.
                if ((requestCode == REQUEST_ACCOUNT_PICKER) || (requestCode == REQUEST_AUTHORIZATION)) {
                    onActivityResult(requestCode, resultCode, data);
                    return true;
                }
                else
                    return false;
            }
        });

        startAuth(new AuthCallback()
        {
            @Override
            public void onSuccess() {
                // Both outcomes remove the result handler before reporting, so later activity
                // results are no longer routed here.
                BaseActivity.setResultHandler(null);
                listener.onConnect(0);
            }

            @Override
            public void onFailure(Exception e) {
                BaseActivity.setResultHandler(null);
                listener.onConnect(1);
            }
        });
    }

    private static void startAuth(final AuthCallback callback)
    {
        // Replacing the field means a newer connect takes over from one that is still waiting.
        authCallback = callback;
        checkConnection();
    }

    private static void handleAuthError(Exception e)
    {
        // A null exception comes from an I/O failure that was neither of the auth types, and is
        // reported as a failure.
        if (e == null) {
            log("connFail - UNSPECD 1");
            authCallback.onFailure(e);
        } else if (e instanceof UserRecoverableAuthIOException) {
            log("connFail - has res");
            // The consent screen is launched and the callback is left pending; its result returns
            // through onActivityResult with REQUEST_AUTHORIZATION.
            activity.startActivityForResult(((UserRecoverableAuthIOException) e).getIntent(), REQUEST_AUTHORIZATION);
        } else if (e instanceof GoogleAuthIOException) {
            log("connFail - SHA1?");
            e.getMessage();
            authCallback.onFailure(e);
        } else {
            log("connFail - UNSPECD 2");
            authCallback.onFailure(e);
        }
    }

    public static void onAuthError(Exception e) { handleAuthError(e); }

    public static void onConnected()
    {
        notifyConnected();
    }

    private static void notifyConnected()
    {
        // Reads the account only for the log line; authCallback has to have been set by startAuth.
        String account = loadAccountName();
        log("CONNECTED TO: " + account);
        authCallback.onSuccess();
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setAuthorized(boolean auth) { return authorized = auth; }
    public static boolean isAuthorized()
    {
        return authorized;
    }

    /**
     * Reached through the handler connect installs, for the two request codes only.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_ACCOUNT_PICKER:
                // A picked account name is stored before the outcome is decided.
                if ((data != null) && (data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) != null)) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    storeAccountName(accountName);
                }
                // needsAccountPick returns false, so this branch reports failure through
                // onFailure(null).
                if (needsAccountPick()) {
                    authorized = true;
                    authCallback.onSuccess();
                }
                else
                {
                    if (data == null)
                        log("connFail - UNSPECD 1");
                    else
                        log("act result - NO ACCOUNT");
                    authCallback.onFailure(null);
                }
                break;

            case REQUEST_AUTHORIZATION:
                if (resultCode == Activity.RESULT_OK) {
                    // The current callback is captured before startAuth replaces the field, and
                    // the new probe's result is forwarded to it; a result other than RESULT_OK is
                    // only logged.
                    final AuthCallback pending = authCallback;
                    startAuth(new AuthCallback()
                    {
                        @Override
                        public void onSuccess() { pending.onSuccess(); }
                        @Override
                        public void onFailure(Exception e) { pending.onFailure(e); }
                    });
                }
                else
                    log("act result - NO AUTH");
                break;
        }
    }

    private static ArrayList<ContentValues> queryChildren(String parentId) {
        // A null name lists every child of the folder.
        return queryFiles(parentId, null);
    }

    /**
     * Returns ContentValues entries from queryFiles, and an empty list on any failure or while not
     * authorized.
     */
    public static ArrayList listChildren(String parentId)
    {
        return queryChildren(parentId);
    }
    /**
     * Lists the entries of the folder whose name equals name exactly.
     */
    public static ArrayList listFiles(String parentId, String name) {
        return queryFiles(parentId, name);
    }

    public static boolean isFolderEntry(ContentValues cv)
    {
        return isFolder(cv);
    }

    /**
     * Compared case-insensitively against the Drive folder MIME type; an entry without a mime
     * value is not a folder.
     */
    private static boolean isFolder(ContentValues cv)
    {
        String mime = cv.getAsString("mime");
        return (mime != null) && mime.equalsIgnoreCase("application/vnd.google-apps.folder");
    }

    /**
     * Static accessors that let the anonymous tasks reach an instance's fields through an explicit
     * object.
     */
    public static Drive getDriveService() { return drive; }
    public static Map getMimeExtensions() { return mimeExtensions; }
    public static String setParentId(AppFileGoogleDrive obj, String par) { return obj.parentId = par; }
    public static String setFileId(AppFileGoogleDrive obj, String id) { return obj.fileId = id; }
    public static String getFileId(AppFileGoogleDrive obj) { return obj.fileId; }
    public static AsyncTask getTask(AppFileGoogleDrive obj) { return obj.task; }
    public static AsyncTask setTask(AppFileGoogleDrive obj, AsyncTask t) { return obj.task = t; }
    public static String setMimeType(AppFileGoogleDrive obj, String type) { return obj.mimeType = type; }
    public static String getMimeType2(AppFileGoogleDrive obj) { return obj.mimeType; }
    public static String exportMimeType(AppFileGoogleDrive obj, String type) { return obj.mapExportMime(type); }
    public static String setExtension(AppFileGoogleDrive obj, String ext) { return obj.extension = ext; }
    public static Activity getActivity() { return activity; }
    public static String getParentId(AppFileGoogleDrive obj) { return obj.parentId; }

    private String mapExportMime(final String type) {
        String mime;

        // Only the three Google-native types are converted, to the OOXML types whose extensions
        // mimeExtensions gives them; a Google presentation becomes the presentationml type,
        // matching "pptx". Any other type is returned unchanged, and the type has to be non-null.
        if (type.equalsIgnoreCase("application/vnd.google-apps.document"))
            mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        else if (type.equalsIgnoreCase("application/vnd.google-apps.spreadsheet"))
            mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        else if (type.equalsIgnoreCase("application/vnd.google-apps.presentation"))
            mime = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        else
            mime = type;
        return mime;
    }

    public static String getMimeType(String url)
    {
        String type = null;

        // Yields null when the path has no extension that MimeTypeMap recognises.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null)
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type;
    }

    private static ArrayList<ContentValues> queryFiles(String parent, String name)
    {
        ArrayList<ContentValues> list = new ArrayList<>();
        FileList result = null;

        // Without a client or an authorization the result is an empty list, which callers cannot
        // tell apart from an empty folder.
        if (drive == null)
            return list;

        if (!authorized)
            return list;

        try {
            Drive.Files.List request = null;
            String query;
            // The root listing also includes items shared with the user; any other id lists its
            // direct, untrashed children. parent has to be non-null. For parent "abc" and name
            // "Q1.xlsx" the query is "'abc' in parents and trashed = false and name = 'Q1.xlsx'".
            if (parent.equalsIgnoreCase("root"))
                query = "(sharedWithMe or '" + parent + "' in parents) and trashed = false";
            else
                query = "'" + parent + "' in parents and trashed = false";

            // quotes and backslashes in the name are escaped for the Drive query
            if (name != null)
                query += " and name = '" + name.replace("\\", "\\\\").replace("'", "\\'") + "'";

            // The response is limited to the fields copied into ContentValues plus the page token,
            // at up to 250 entries per page.
            request = drive.files().list()
                    .setQ(query)
                    .setFields("files(id, name, modifiedTime, size, mimeType, parents),nextPageToken")
                    .setPageSize(250);

            if (request != null) {
                String nextPageToken = null;

                // Each page is fetched with the token from the previous one; the loop ends when
                // the token is null or empty.
                do {
                    result = request.execute();

                    if (result != null) {
                        Iterator<File> iterator = result.getFiles().iterator();
                        if (iterator.hasNext()) {
                            File file = iterator.next();
                            ContentValues cv = new ContentValues();
                            cv.put("name", file.getName());
                            cv.put("gdid", file.getId());
                            cv.put("mime", file.getMimeType());
                            cv.put("size", file.getSize());
                            file.getModifiedTime();
                            // an entry cannot be completed here, so a non-empty listing fails
                            throw null;
                        }
                        nextPageToken = result.getNextPageToken();
                        // The same request object is reused with the new token for the next page.
                        request.setPageToken(nextPageToken);
                    }


                } while ((nextPageToken != null) && (nextPageToken.length() > 0));
            }
        }
        catch (Exception e)
        {
            // Any exception from building or running the query is logged, and whatever the list
            // holds so far is returned.
            logException(e);
            return list;
        }

        return list;
    }
}
