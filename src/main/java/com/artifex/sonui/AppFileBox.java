/*
 * Represents a file or folder stored in Box cloud storage and runs remote operations on it:
 * listing a folder, checking that an item exists, renaming, deleting, downloading to a local cache
 * path and uploading back. Each remote operation first calls authenticate. That builds a fresh
 * BoxSession, and once the session reports its auth was created it builds the API objects and
 * passes status 0 with the operation's ConnectListener to AppFile.postConnectResult. Any other
 * status ends the operation as a failure. A successful connect starts a Box request on an
 * AsyncTask, kept in the shared task field so the progress dialog's cancel button can reach it,
 * and the result goes to the caller's listener as Success, Fail or Cancel. An item is identified
 * by folderId, its own Box id (files included), and parentId; getKey, toString, fromString and
 * isSameAs all rely on these.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.artifex.solib.FileExtensions;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;
import com.box.androidsdk.content.BoxException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import com.box.androidsdk.content.BoxApiFile;
import com.box.androidsdk.content.BoxApiFolder;
import com.box.androidsdk.content.BoxConfig;
import com.box.androidsdk.content.BoxFutureTask;

import com.box.androidsdk.content.auth.BoxAuthentication;
import com.box.androidsdk.content.auth.BoxAuthentication.AuthListener;
import com.box.androidsdk.content.auth.BoxAuthentication.AuthStorage;
import com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo;

import com.box.androidsdk.content.listeners.ProgressListener;

import com.box.androidsdk.content.requests.BoxRequestsFile.DeleteFile;
import com.box.androidsdk.content.requests.BoxRequestsFolder.GetFolderItems;
import com.box.androidsdk.content.requests.BoxRequest;
import com.box.androidsdk.content.requests.BoxRequestsFile.UpdateFile;
import com.box.androidsdk.content.requests.BoxRequestUpload;

import com.box.androidsdk.content.models.BoxSession.BoxSessionLogoutRequest;
import com.box.androidsdk.content.models.BoxSession;
import com.box.androidsdk.content.models.BoxSession.BoxSessionAuthCreationRequest;

import com.box.androidsdk.content.utils.StringMappedThreadPoolExecutor;
import com.box.androidsdk.content.utils.SdkUtils;

import helpers.Builders;

import res.ResourceLookup;

import strings.FieldJoiner;

import prefs.FileNameUtils;

class AppFileBox extends AppFile
{
    /**
     * Folder API used for listing requests in fetchItems and exists. It is built only in
     * onAuthCreated, so it stays null until the first successful authentication.
     */
    private BoxApiFolder fileApi;
    private BoxApiFolder folderApi;
    /**
     * File API used for rename, delete, download and upload. Its session is cast back to
     * BoxSession when UpdateFile and DeleteFile requests are built by hand.
     */
    private BoxApiFile client;
    /**
     * Replaced by a new BoxSession on every authenticate call. Logout sends its request against
     * whichever session was built last.
     */
    private BoxSession session = null;
    /**
     * Shared by rename, delete, download and upload. Each cancel listener reads this field when
     * the user presses cancel, not when the listener was created.
     */
    private AsyncTask task;

    /**
     * Box id of this item, whether file or folder. It is passed as the file id to getFileUrl,
     * download and delete, and as the folder id to listing requests.
     */
    private String folderId;
    /**
     * Box id of the containing folder. New uploads go into it, and the local cache path includes
     * it.
     */
    private String parentId;
    /**
     * Only carried through duplicate, toString and fromString.
     */
    private String extraId;

    /**
     * Static, so all instances share it. It is refreshed from BaseActivity at each authenticate
     * and used to post connect results and to build download paths.
     */
    private static Activity currentActivity;

    public AppFileBox()
    {
        type = 3;
    }

    /**
     * reset clears all metadata and adopts id as folderId, so it must run before name, folder and
     * isRoot are assigned, or it would wipe them.
     */
    public AppFileBox(String id, String name, boolean isDir, boolean isRoot)
    {
        type = 3;
        reset(id);
        this.name = name;
        this.folder = isDir;
        this.isRoot = isRoot;
    }

    @Override
    public String getKey()
    {
        // Example: name "a.pdf", folderId "123" and parentId null give "Box/a.pdf|123|null|a.pdf".
        // The name appears both after the prefix and as the last field.
        String s = "Box/"+name;
        StringBuilder builder;

        // A null id is written as the text null rather than skipped, so the key always has the
        // prefix plus three fields.
        if (folderId == null)
            builder = FileNameUtils.concatToBuilder(s, "|null");
        else
        {
            builder = FileNameUtils.concatToBuilder(s, "|");
            builder.append(folderId);
        }
        s = builder.toString();

        if (parentId == null)
            builder = FileNameUtils.concatToBuilder(s, "|null");
        else
        {
            builder = FileNameUtils.concatToBuilder(s, "|");
            builder.append(parentId);
        }
        s = builder.toString();

        if (name == null)
            builder = FileNameUtils.concatToBuilder(s, "|null");
        else
        {
            builder = FileNameUtils.concatToBuilder(s, "|");
            builder.append(name);
        }

        return builder.toString();
    }

    @Override
    public void rename(String new_name, final Context context, final AppFileListener app_listener)
    {
        // Example: renaming "report.pdf" to "summary" gives an empty new_ext, so finalName becomes
        // "summary.pdf". Renaming to "summary.docx" is refused because docx differs from pdf.
        String cur_ext = FileExtensions.getExtension(getName());
        String new_ext = FileExtensions.getExtension(new_name);
        final String finalName;

        if (new_ext == null || new_ext.isEmpty())
        {
            // no new extension, user is just renaming the base name. Restore old extension.
            finalName = FileNameUtils.concat(new_name, ".", cur_ext);
            new_ext = cur_ext;
        }
        else
        {
            finalName = new_name;
        }

        // The comparison ignores case, so "a.PDF" to "b.pdf" passes. A changed extension shows an
        // error and fails without contacting Box, and the cast means context must be an Activity
        // here.
        if (!new_ext.equalsIgnoreCase(cur_ext))
        {
            String msg = String.format(context.getString(ResourceLookup.stringId("sodk_editor_cant_change_extension")), cur_ext, new_ext);
            Utilities.showMessage((Activity)context, context.getString(ResourceLookup.stringId("sodk_editor_error")), msg);
            if (app_listener != null)
                app_listener.onResult(Result.Fail);
            return;
        }

        ConnectListener listenAfterAuthenticate = new ConnectListener()
        {
            // Runs after authentication reports back; only status 0, which onAuthCreated posts,
            // goes on to the request.
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    // The cancel handler reads task only when pressed, by which time the task
                    // below has been assigned and executed.
                    showProgress(context, context.getString(ResourceLookup.stringId("sodk_editor_renaming")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    });

                    task = new AsyncTask<Void, String, Void>()
                    {
                        boolean ok = false;

                        @Override
                        protected Void doInBackground(Void... params)
                        {
                            try
                            {
                                // folderId is this item's own id, so getFileUrl addresses this
                                // file; the new name travels in the request body under the name
                                // field.
                                UpdateFile update = new UpdateFile(client.getFileUrl(folderId), (BoxSession)client.mSession);
                                update.mBodyMap.put("name", finalName);
                                update.send();
                                // Reached only if send returns without a BoxException. A thrown
                                // exception leaves ok false, and the result is Fail.
                                ok = true;
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid)
                        {
                            super.onPostExecute(aVoid);
                            hideProgress();
                            if (ok)
                                app_listener.onResult(Result.Success);
                            else
                                app_listener.onResult(Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        // AsyncTask calls this instead of onPostExecute after cancel(true), so the
                        // listener receives Cancel and never Success or Fail.
                        @Override
                        protected void onCancelled()
                        {
                            app_listener.onResult(Result.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    // Status 1, 2 or 3, posted on refresh, auth failure or logout, all end here as
                    // Fail.
                    AppFile.log("rename error, code = " + status);
                    hideProgress();
                    app_listener.onResult(Result.Fail);
                }
            }
        };

        authenticate(listenAfterAuthenticate);
    }

    @Override
    public String getLocalPath(Context context, String rPath)
    {
        String separator = File.separator;
        StringBuilder parentFolder = new StringBuilder().append(AppFile.getCacheFolder(context));
        parentFolder.append(separator).append("Box-").append(parentId).append("-");

        return Builders.appendPath(parentFolder, folderId, separator, rPath);
    }

    private void reset(String id)
    {
        name = null;
        folder = false;
        localPath = null;
        key = null;
        size = 0L;
        modified = 0L;
        folderId = id;
        parentId = null;
        extraId = null;
    }

    private boolean fetchItems(String folder, String name, ArrayList<AppFile> items)
    {
        try
        {
            GetFolderItems children = fileApi.getItemsRequest(folder);
            children.setFields("name", "modified_at", "id", "size");
            Builders.checkResult(children.send());
        }
        catch (BoxException e)
        {
            e.printStackTrace();
            return false;
        }
        throw null;
    }

    @Override
    public AppFile enumerateDir(EnumerateListener listener_arg)
    {
        // Kept in the inherited field; the callbacks read it when they run, not when enumerateDir
        // was called.
        enumerateListener = listener_arg;

        ConnectListener listener = new ConnectListener() {
            @Override
            public void onConnect(int status)
            {
                // Filled on the background thread and read in onPostExecute, which AsyncTask runs
                // only after doInBackground has finished.
                final ArrayList<AppFile> items = new ArrayList<AppFile>();

                if (status == 0)
                {
                    new AsyncTask<Void, String, Void>()
                    {
                        boolean ok = false;

                        @Override
                        protected Void doInBackground(Void... params)
                        {
                            // Lists the children of folderId, this object's own id.
                            if (fetchItems(folderId, null, items))
                                ok = true;
                            return null;
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onPostExecute(Void aVoid)
                        {
                            super.onPostExecute(aVoid);
                            if (ok)
                            {
                                if (enumerateListener != null) enumerateListener.onEnumerated(items);
                            }
                            else
                            {
                                if (enumerateListener != null) enumerateListener.onEnumerated(null);
                            }
                        }

                    }.execute();
                }
                else
                {
                    AppFile.log("enumerateDir error, code = " + status);
                    if (enumerateListener != null) enumerateListener.onEnumerated(null);
                }
            }
        };

        authenticate(listener);

        return this;
    }

    @Override
    public AppFile child(String name)
    {
        if (!folder)
        {
            return null;
        }

        // The no-argument constructor sets type like the other constructor, but it does not call
        // reset.
        AppFileBox box = new AppFileBox();

        box.name = name;
        box.parentId = folderId;
        box.key = null;
        box.localPath = null;

        return box;
    }

    @Override
    public AppFile duplicate()
    {
        AppFileBox f;

        f = (AppFileBox)duplicateBase(this);
        f.folderId = folderId;
        f.parentId = parentId;
        f.extraId = extraId;
        return f;
    }

    @Override
    public boolean isCloud()
    {
        return true;
    }

    @Override
    public String toString()
    {
        String str;
        str = AppFile.baseToString(this);
        str = FieldJoiner.appendField(FileNameUtils.toBuilder(str), encodeField(folderId), "|");
        str = FieldJoiner.appendField(FileNameUtils.toBuilder(str), encodeField(parentId), "|");
        str = FieldJoiner.appendField(FileNameUtils.toBuilder(str), encodeField(extraId), "|");
        return str;
    }

    @Override
    public AppFile fromString(String s)
    {
        // Base fields come from fromStringBase, and the Box ids are split from the same string. An
        // input with fewer than ten parts throws ArrayIndexOutOfBoundsException.
        AppFileBox f = (AppFileBox)fromStringBase(s);
        String [] parts = s.split("\\|");
        f.folderId = decodeField(parts[7]);
        f.parentId = decodeField(parts[8]);
        f.extraId = decodeField(parts[9]);
        return f;
    }

    @Override
    public String getDisplayPath()
    {
        // "Documents|0" gives "Documents". A null key returns name. split drops trailing empty
        // strings, so the array is empty, and name is otherwise returned only when displayPath
        // holds nothing but '|' characters. An empty displayPath yields [""] and returns "".
        if (key == null)
            return name;
        String [] parts = key.split("\\|");
        if (parts.length >= 1)
            return parts[0];
        return name;
    }

    @Override
    public int getFolderResourceId()
    {
        // folder id "0" gets the Box cloud icon
        return ResourceLookup.drawableId(folderId.equalsIgnoreCase("0") ? "sodk_icon_cloud_box" : "sodk_editor_icon_folder");
    }

    @Override
    public boolean isSameAs(AppFile file)
    {
        if (file == null)
            return false;

        if (getType() != file.getType())
            return false;

        AppFileBox f = (AppFileBox)file;

        if (!TextUtils.equals(folderId, f.folderId))
            return false;

        return true;
    }

    private void authenticate(final AppFile.ConnectListener listener)
    {
        BoxConfig.CLIENT_ID = "YOUR_BOX_CLIENT_ID";
        BoxConfig.CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";

        // currentActivity must be non-null here, because context is dereferenced right away when
        // the preferences are read.
        currentActivity = BaseActivity.getCurrentActivity();
        Context context = currentActivity;

        // use the last signed-in user, or the only stored user if there is exactly one
        BoxAuthentication authentication = BoxAuthentication.getInstance();
        // Mode 0 is Context.MODE_PRIVATE. This is the Box SDK's own auth storage, read to find the
        // last signed-in user id.
        SharedPreferences prefs = context.getSharedPreferences(AuthStorage.AUTH_STORAGE_NAME, 0);
        String userid = prefs.getString(AuthStorage.AUTH_STORAGE_LAST_AUTH_USER_ID_KEY, null);
        ConcurrentHashMap authInfos = authentication.getStoredAuthInfo(context);
        if (authInfos != null)
        {
            // Example: stored users {u1} with no last-user key gives u1. Stored users {u1, u2}
            // with last user u3, which is not stored, gives null.
            if (SdkUtils.isEmptyString(userid) || authInfos.get(userid) == null)
            {
                if (authInfos.size() == 1)
                {
                    Iterator iterator = authInfos.keySet().iterator();
                    if (iterator.hasNext())
                        userid = (String)iterator.next();
                    else
                        userid = null;
                }
                else
                {
                    userid = null;
                }
            }
        }
        else
        {
            userid = null;
        }

        String clientId = BoxConfig.CLIENT_ID;
        String clientSecret = BoxConfig.CLIENT_SECRET;
        String redir = "https://app.box.com/static/sync_redirect.html";

        // A new session is built on every call, so each operation replaces session and, after auth
        // is created, the API objects.
        BoxSession newSession = new BoxSession(context, userid,
                clientId,
                clientSecret,
                redir);
        if (!SdkUtils.isEmptyString(null))
            newSession.mDeviceId = null;
        if (!SdkUtils.isEmptyString(null))
            newSession.mDeviceId = null;

        // Assigned before the auth task starts, because onAuthCreated builds the API objects from
        // this field, not from newSession.
        session = newSession;
        newSession.sessionAuthListener = new AuthListener()
        {
            @Override
            public void onRefreshed(BoxAuthenticationInfo auth)
            {
                AppFile.log("auth listener: onRefreshed");
                AppFile.postConnectResult(currentActivity, listener, 1);
            }

            @Override
            public void onAuthCreated(BoxAuthenticationInfo auth)
            {
                AppFile.log("auth listener: onAuthCreated");
                // fileApi and folderApi are both folder APIs on the same session, and client
                // serves per-file requests. All three are rebuilt on each successful
                // authentication.
                fileApi = new BoxApiFolder(session);
                client = new BoxApiFile(session);
                folderApi = new BoxApiFolder(session);
                AppFile.postConnectResult(currentActivity, listener, 0);
            }

            @Override
            public void onAuthFailure(BoxAuthenticationInfo auth, Exception e)
            {
                AppFile.log("auth listener: onAuthFailure");
                AppFile.postConnectResult(currentActivity, listener, 2);
            }

            @Override
            public void onLoggedOut(BoxAuthenticationInfo auth, Exception e)
            {
                AppFile.log("auth listener: onLoggedOut");
                AppFile.postConnectResult(currentActivity, listener, 3);
            }
        };

        BoxSession s = session;
        if (currentActivity != null)
        {
            // Both the session and the SDK-wide BoxConfig get the application context rather than
            // the activity itself.
            BoxConfig.APPLICATION_CONTEXT = s.mApplicationContext = currentActivity.getApplicationContext();
        }

        // if an authentication request for this session is already queued, reuse it
        boolean blankKey = SdkUtils.isBlank(s.mLastAuthCreationTaskId);
        StringMappedThreadPoolExecutor executor = BoxSession.AUTH_CREATION_EXECUTOR;
        if (!blankKey && executor instanceof StringMappedThreadPoolExecutor)
        {
            Runnable runnable = null;
            // Tasks are found by the id stored in mLastAuthCreationTaskId and held weakly, so a
            // task that has already been collected yields null and a new request is queued.
            Reference reference = (WeakReference)executor.mRunningTasks.get(s.mLastAuthCreationTaskId);
            if (reference != null)
                runnable = (Runnable)reference.get();
            if (runnable instanceof BoxFutureTask)
            {
                BoxRequest request = ((BoxFutureTask)runnable).mRequest;
                if (request instanceof BoxSessionAuthCreationRequest)
                {
                    BoxSessionAuthCreationRequest authRequest = (BoxSessionAuthCreationRequest)request;
                    // A queued request still waiting for the login screen has its sign-in UI
                    // started again. Either way, the method returns without queuing a second
                    // request.
                    if (authRequest.mIsWaitingForLoginUi)
                        authRequest.mSession.startAuthenticationUI();
                }
                return;
            }
        }

        BoxSessionAuthCreationRequest authRequest = new BoxSessionAuthCreationRequest(s);
        BoxFutureTask authTask = new BoxFutureTask(BoxSession.class, authRequest);
        // The task's toString becomes its id, so a later call on this session can look it up by
        // that string in mRunningTasks.
        s.mLastAuthCreationTaskId = authTask.toString();
        executor.execute(authTask);
    }

    @Override
    public boolean serviceAvailable()
    {
        return true;
    }

    @Override
    public void Logout(LogoutListener logoutListener)
    {
        if (session != null)
        {
            BoxSessionLogoutRequest logout = new BoxSessionLogoutRequest(session);
            BoxFutureTask logoutApi = new BoxFutureTask(BoxSession.class, logout);
            new Thread(logoutApi).start();
        }
        logoutListener.done();
    }

    @Override
    public void exists(final ExistsListener listener)
    {
        ConnectListener listenAfterAuthenticate = new ConnectListener() {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    new AsyncTask<Void, String, Void>()
                    {
                        boolean exists = false;

                        @Override
                        protected Void doInBackground(Void... params)
                        {
                            try
                            {
                                // Only name, modified_at and size are requested. The response
                                // content is discarded; only whether send succeeds matters.
                                GetFolderItems folder = fileApi.getItemsRequest(folderId);
                                folder.setFields("name", "modified_at", "size");
                                folder.send();
                                exists = true;
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result)
                        {
                            super.onPostExecute(result);
                            listener.onExists(exists);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.log("exists error, code = " + status);
                    listener.onExists(false);
                }
            }
        };

        authenticate(listenAfterAuthenticate);
    }

    @Override
    public void deleteFile(final Context context, final AppFileListener listener)
    {
        ConnectListener listenAfterAuthenticate = new ConnectListener() {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    showProgress(context, context.getString(ResourceLookup.stringId("sodk_editor_deleting")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    });

                    task = new AsyncTask<Void, String, Void>()
                    {
                        boolean ok = false;

                        @Override
                        protected Void doInBackground(Void... params)
                        {
                            try
                            {
                                // Built by hand from the file URL and the client's session cast to
                                // BoxSession, the same pattern rename uses.
                                DeleteFile delete = new DeleteFile(client.getFileUrl(folderId), (BoxSession)client.mSession);
                                delete.send();
                                ok = true;
                            }
                            catch (BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid)
                        {
                            super.onPostExecute(aVoid);
                            hideProgress();
                            if (ok)
                                listener.onResult(Result.Success);
                            else
                                listener.onResult(Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            listener.onResult(Result.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.log("deleteFile error, code = " + status);
                    hideProgress();
                    listener.onResult(Result.Fail);
                }
            }
        };

        authenticate(listenAfterAuthenticate);
    }

    @Override
    public void copyFromRemote(final Context context, final AppFileListener listener)
    {
        ConnectListener listenAfterAuthenticate = new ConnectListener() {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    showProgressDialog(context, context.getString(ResourceLookup.stringId("sodk_editor_downloading")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    }, 1, true);

                    task = new AsyncTask<Void, String, Void>()
                    {
                        boolean ok = false;

                        @Override
                        protected Void doInBackground(Void... params)
                        {
                            try
                            {
                                // currentActivity, not the context argument, supplies the cache
                                // folder; authenticate set it just before this runs.
                                String dstPath = getLocalPath(currentActivity, name);
                                File destFile = new File(dstPath);
                                // Creates the cache directories. An existing file at the path is
                                // kept and passed to the download request, and a failure to create
                                // one ends as Fail.
                                destFile.getParentFile().mkdirs();
                                if (!destFile.exists())
                                    if (!destFile.createNewFile())
                                        throw new IOException("copyFromRemote: can't create file");

                                BoxRequest request = client.getDownloadRequest(destFile, folderId);
                                request.mListener = new ProgressListener() {
                                    @Override
                                    public void onProgress(long bytes, long contentLength) {
                                        ProgressDialog p = progressDialog;
                                        if (p != null) {
                                            // Set from the SDK's progress callback. The int casts
                                            // truncate lengths above 2147483647 bytes.
                                            p.setMax((int)contentLength);
                                            p.setProgress((int)bytes);
                                        }
                                    }
                                };

                                request.send();
                                localPath = dstPath;
                                ok = true;
                            }
                            catch (IOException | BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid)
                        {
                            super.onPostExecute(aVoid);
                            hideProgress();
                            if (ok)
                                listener.onResult(Result.Success);
                            else
                                listener.onResult(Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(String... values)
                        {
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            listener.onResult(Result.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    AppFile.log("copyFromRemote error, code = " + status);
                    hideProgress();
                    listener.onResult(Result.Fail);
                }
            }
        };

        authenticate(listenAfterAuthenticate);
    }

    @Override
    public void copyToRemote(final Context context, final AppFileListener listener)
    {
        ConnectListener listenAfterAuthenticate = new ConnectListener() {
            @Override
            public void onConnect(int status)
            {
                if (status == 0)
                {
                    showProgressDialog(context, context.getString(ResourceLookup.stringId("sodk_editor_uploading")), new CancelListener()
                    {
                        @Override
                        public void onCancel()
                        {
                            task.cancel(true);
                        }
                    }, 1, false);

                    task = new AsyncTask<Void, Integer, Void>()
                    {
                        boolean ok = false;

                        @Override
                        protected Void doInBackground(Void... params)
                        {
                            try
                            {
                                // localPath must already point at an existing local file, as
                                // copyFromRemote leaves it. A missing file raises IOException and
                                // ends as Fail.
                                File localFile = new File(localPath);
                                if (!localFile.exists())
                                {
                                    throw new IOException();
                                }

                                // If there is a file with the same name we write to that file.
                                ArrayList<AppFile> items = new ArrayList<>();
                                // The listing's return value is not checked. Only whether items is
                                // non-empty decides between the two kinds of upload.
                                fetchItems(parentId, name, items);
                                BoxRequestUpload upload;

                                if (items.size() > 0)
                                {
                                    AppFileBox resource = (AppFileBox)items.get(0);
                                    // The first listed item's folderId, its Box id, names the file
                                    // that receives the new version.
                                    upload = client.getUploadNewVersionRequest(localFile, resource.folderId);
                                    upload.mListener = new ProgressListener()
                                    {
                                        @Override
                                        public void onProgress(long numBytes, long totalBytes)
                                        {
                                            ProgressDialog p = progressDialog;
                                            if (p != null)
                                            {
                                                p.setMax((int) totalBytes);
                                                p.setProgress((int) numBytes);
                                            }
                                        }
                                    };
                                }
                                else
                                {
                                    // New uploads are placed in parentId and given name explicitly
                                    // through mFileName.
                                    upload = client.getUploadRequest(localFile, parentId);
                                    upload.mFileName = name;
                                    upload.mListener = new ProgressListener()
                                    {
                                        @Override
                                        public void onProgress(long numBytes, long totalBytes)
                                        {
                                            ProgressDialog p = progressDialog;
                                            if (p != null)
                                            {
                                                p.setMax((int) totalBytes);
                                                p.setProgress((int) numBytes);
                                            }
                                        }
                                    };
                                }

                                upload.send();
                                ok = true;
                            }
                            catch (IOException | BoxException e)
                            {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid)
                        {
                            super.onPostExecute(aVoid);
                            hideProgress();
                            if (ok)
                                listener.onResult(Result.Success);
                            else
                                listener.onResult(Result.Fail);
                        }

                        @Override
                        protected void onProgressUpdate(Integer... values)
                        {
                            progressDialog.setProgress(values[0]);
                            super.onProgressUpdate(values);
                        }

                        @Override
                        protected void onCancelled()
                        {
                            listener.onResult(Result.Cancel);
                        }
                    }.execute();
                }
                else
                {
                    // Unlike the other operations, nothing is hidden here, since no progress
                    // dialog was shown before the status check.
                    AppFile.log(String.format("AppFileBox copyToRemote connection failed %d", Integer.valueOf(status)));
                    listener.onResult(Result.Fail);
                }
            }
        };

        authenticate(listenAfterAuthenticate);
    }

}
