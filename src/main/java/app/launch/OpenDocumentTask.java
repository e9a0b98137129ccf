/*
 * Logs analytics for a document open, then starts the screen that shows it. run() hides the
 * keyboard and logs Firebase events chosen by the create, edit or view mode and the file's type
 * id. It then builds an edit or view intent that carries every constructor argument as an extra.
 * Files opened through another app, or with no DocFile, get URI read permission and a background
 * resolve of the URI; known files go to DocScanner.removeFile first unless a document is being
 * created. An HWP extension diverts to the HWP viewer, and a missing URI scheme or a
 * SecurityException ends in an error toast.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalvifen.fileviewer.reader.App;
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.artifex.sonui.editor.Utilities;
import com.documentreader.documentviewer.office.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.documents.ResolveUriToDocFileCoroutine;
import app.documents.DocScanner;
import app.documents.DocTypes;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import app.ui.adapters.IntentFactory;

import kotlin.io.FilesKt;


import app.util.CommonUtilsKt;

import app.context.AppContextHolder;

import app.remoteconfig.AdsRemoteConfig;


import java.io.File;
import java.util.ArrayList;

public final class OpenDocumentTask implements Runnable {
    public final Activity activity;
    public final boolean isCreate;
    public final boolean isEdit;
    public final DocFile docFile;
    public final boolean fromOpenWith;
    public final Uri uri;
    public final int startPage;
    public final boolean favorite;
    public final int colorId;

    public OpenDocumentTask(
            Activity activity,
            boolean isCreate,
            boolean isEdit,
            DocFile docFile,
            boolean fromOpenWith,
            Uri uri,
            int startPage,
            boolean favorite,
            int colorId) {
        this.activity = activity;
        this.isCreate = isCreate;
        this.isEdit = isEdit;
        this.docFile = docFile;
        this.fromOpenWith = fromOpenWith;
        this.uri = uri;
        this.startPage = startPage;
        this.favorite = favorite;
        this.colorId = colorId;
    }

    @Override
    public final void run() {
        Utilities.hideKeyboard(activity);

        // Exactly one logging branch runs: create wins over edit, and edit wins over view, when
        // several flags are true.
        if (isCreate) {
            // AdsRemoteConfig.bundle is a single static Bundle reused by every logEvent call in
            // run(), so it is cleared before each put to keep keys from an earlier event out of
            // this one.
            Bundle bundle = AdsRemoteConfig.bundle;
            bundle.clear();
            bundle.putBoolean("createDocument", true);

            App app = App.instance;
            FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("create_document", bundle);
        } else if (isEdit) {
            if (docFile != null) {
                int idType = docFile.getIdType();

                Bundle bundle = AdsRemoteConfig.bundle;
                bundle.clear();
                bundle.putBoolean("editFileType", true);

                DocType docType = DocTypes.ALL;
                // Type ids 1, 2 and 4 get their own edit event, and any other id, e.g. 3, logs
                // other_edit_files. The general files_edit event below is logged as well, after
                // the bundle is cleared again.
                String eventName = idType == 1 ? "files_edit_word"
                        : idType == 2 ? "files_edit_excel"
                        : idType == 4 ? "files_edit_ppt"
                        : "other_edit_files";

                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(eventName, bundle);
            }

            Bundle bundle = AdsRemoteConfig.bundle;
            bundle.clear();
            bundle.putBoolean("editFile", true);

            App app = App.instance;
            FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("files_edit", bundle);
        } else {
            if (docFile != null) {
                int idType = docFile.getIdType();

                Bundle bundle = AdsRemoteConfig.bundle;
                bundle.clear();
                bundle.putBoolean("viewFileType", true);

                DocType docType = DocTypes.ALL;
                // View events cover ids 1 to 6; an id such as 0 or 7 falls to files_view_other.
                String eventName = idType == 1 ? "files_view_word"
                        : idType == 2 ? "files_view_excel"
                        : idType == 4 ? "files_view_ppt"
                        : idType == 3 ? "files_view_pdf"
                        : idType == 6 ? "files_view_screenshot"
                        : idType == 5 ? "files_view_txt"
                        : "files_view_other";

                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent(eventName, bundle);
            }

            Bundle bundle = AdsRemoteConfig.bundle;
            bundle.clear();
            bundle.putBoolean("viewFile", true);

            // A file opened through another app logs files_view_open_with instead of files_view,
            // never both.
            if (fromOpenWith) {
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("files_view_open_with", bundle);
            } else {
                App app = App.instance;
                FirebaseAnalytics.getInstance(AppContextHolder.getContext()).logEvent("files_view", bundle);
            }
        }

        Intent intent;
        // Only isEdit picks the activity, so a create request without isEdit goes to the view
        // activity with IS_TEMPLATE set.
        if (isEdit) {
            intent = new Intent(activity, EditDocumentActivity.class);
        } else {
            intent = new Intent(activity, ViewDocumentActivity.class);
        }

        // Every option travels as an extra so the target activity can rebuild the request; the
        // DocFile extra may be null.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        intent.putExtra("STARTED_FROM_EXPLORER", true);
        intent.putExtra("START_PAGE", startPage);
        intent.putExtra("IS_TEMPLATE", isCreate);
        intent.putExtra("IS_EDIT", isEdit);
        intent.putExtra("intent_favorite", favorite);
        intent.putExtra("color_id", colorId);
        intent.putExtra("intent_doc_file", docFile);
        intent.putExtra("intent_start_open", fromOpenWith);

        // URIs from another app, or with no known DocFile, get flag 1
        // (Intent.FLAG_GRANT_READ_URI_PERMISSION) on the intent. They are resolved on
        // Dispatchers.Default in a new scope not tied to the activity, and run() does not wait for
        // that job.
        if (fromOpenWith || docFile == null) {
            intent.addFlags(1);

            DocScanner docScanner = DocScanner.INSTANCE;

            Activity activity = this.activity;
            Uri uri = this.uri;

            CommonUtilsKt.checkNotNullParameter(activity, "context");
            CommonUtilsKt.checkNotNullParameter(uri, "uri");

            CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolveUriToDocFileCoroutine(activity, uri, null));
        } else {
            // A known file is handed to DocScanner.removeFile before opening, except when creating
            // from a template.
            if (!isCreate) {
                DocScanner docScanner = DocScanner.INSTANCE;

                DocScanner.removeFile(docFile);
            }
        }

        // HWP files bypass the prepared intent: the first matching HWP extension starts the HWP
        // viewer with the absolute path and returns. By then the events and the DocScanner step
        // above have already run.
        if (docFile != null) {
            File file = new File(docFile.getFile());
            for (String ext : (ArrayList<String>) DocTypes.HWP.getExtensionFile()) {
                if (CommonUtilsKt.areEqual(FilesKt.getExtension(file), ext)) {
                    IntentFactory companion = HWPDocumentViewerActivity.companion;
                    String absolutePath = file.getAbsolutePath();
                    CommonUtilsKt.checkNotNullWithName(absolutePath, "getAbsolutePath(...)");
                    Intent hwpIntent = companion.newIntent(activity, absolutePath);
                    activity.startActivity(hwpIntent);
                    return;
                }
            }
        }

        // The intent's data is the constructor uri. A null uri, or one with no scheme such as a
        // bare relative path, shows an error toast instead of starting the activity.
        try {
            Uri data = intent.getData();
            String scheme = data != null ? data.getScheme() : null;

            boolean isSchemeInvalid = scheme == null || scheme.length() == 0;

            if (!isSchemeInvalid) {
                activity.startActivity(intent);
            } else {
                DocumentUtils.showToast(activity, R.string.sodk_editor_error_opening);
            }
        } catch (SecurityException e) {
            // A SecurityException thrown by startActivity gets the same error toast, so run() does
            // not propagate it.
            DocumentUtils.showToast(activity, R.string.sodk_editor_error_opening);
        }
    }
}
