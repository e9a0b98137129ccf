/*
 * Handles engine callbacks for the edit and view screens. Kind 0 casts the held activity to
 * EditDocumentActivity and other kinds cast it to ViewDocumentActivity, so a mismatched pair
 * throws ClassCastException. exportContent shows reported errors in a dialog; on the view screen
 * it also logs them as non-fatal errors tagged by file extension. createDocument and saveAs store
 * a save mode on the activity, build a create-document request and hand it to SaveResultHandler,
 * which shows an interstitial before launching the request.
 */
package app.editor.save;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import app.dialogs.ErrorDialogFragment2;
import app.documents.DocTypes;
import kotlin.io.FilesKt;
import app.launch.DocumentUtils;
import app.remoteconfig.AdsRemoteConfig;
import kotlin.text.StringsKt;
import app.util.CommonUtilsKt;
import share.ShareHelper;

import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.artifex.sonui.editor.AppNUIActivityEx;
import com.artifex.sonui.editor.ViewDocCallback;

import java.io.File;
import java.util.Locale;

public final class ExportCallback implements ViewDocCallback {

    public final int kind;
    public final AppNUIActivityEx activity;

    public ExportCallback(AppNUIActivityEx activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 0 only shows the content in an error dialog. Other kinds first mark the view activity
     * as resumed. When the document's id type equals 3 they reload the PDF view and show nothing.
     * Otherwise they show the dialog and log the content.
     */
    public final void exportContent(String content) {
        switch (kind) {
            case 0:
                CommonUtilsKt.checkNotNullParameter(content, "content");
                EditDocumentActivity editActivity = (EditDocumentActivity) activity;
                int i = ErrorDialogFragment2.defaultInt;
                DocumentUtils.showDialogSafely(editActivity, ErrorDialogFragment2.newInstance(content));
                break;
            default:
                CommonUtilsKt.checkNotNullParameter(content, "content");
                ViewDocumentActivity viewActivity = (ViewDocumentActivity) activity;
                viewActivity.isResumedOnce = true;
                DocFile docFile = viewActivity.docFile;
                boolean isPdf;
                if (docFile != null) {
                    int idType = docFile.getIdType();
                    DocType docType = DocTypes.ALL;
                    isPdf = idType == 3;
                } else {
                    isPdf = false;
                }
                if (isPdf) {
                    viewActivity.loadPdfView();
                } else {
                    i = ErrorDialogFragment2.defaultInt;
                    DocumentUtils.showDialogSafely(viewActivity, ErrorDialogFragment2.newInstance(content));
                    TextView textView = viewActivity.tvTitle;
                    if (textView == null) {
                        // A null tvTitle ends the call with an exception here, after the dialog is
                        // already shown.
                        CommonUtilsKt.throwUninitializedProperty("tvTitle");
                        throw null;
                    }
                    String s = textView.getText().toString();
                    // An empty title falls back to the document's file name, or to null when there
                    // is no document.
                    if ((s.length() == 0 ? 1 : 0) != 0) {
                        docFile = viewActivity.docFile;
                        if (docFile != null) {
                            s = docFile.getFileName();
                        } else {
                            s = null;
                        }
                    }
                    docFile = viewActivity.docFile;
                    // With a document, the tag is its file path's extension upper-cased with
                    // Locale.ROOT, so report.docx gives DOCX. The message is the title, then "}  -
                    // ", then the content. The break skips the name-based fallback.
                    if (docFile != null) {
                        File file = new File(docFile.getFile());
                        String cloudKey = AdsRemoteConfig.cloudKey;
                        String str = FilesKt.getExtension(file).toUpperCase(Locale.ROOT);
                        CommonUtilsKt.checkNotNullWithName(str, "toUpperCase(...)");
                        AdsRemoteConfig.logNonFatalError(str, s + "}  - " + content);
                        break;
                    }
                    String cloudKey = AdsRemoteConfig.cloudKey;
                    String str2 = null;
                    // Without a document, the tag is the text after the title's last dot, or the
                    // whole title when there is no dot: notes.pdf gives PDF and notes gives NOTES.
                    if (s != null) {
                        str2 = StringsKt.substringAfterLast(s, ".", s).toUpperCase(Locale.ROOT);
                        CommonUtilsKt.checkNotNullWithName(str2, "toUpperCase(...)");
                    }
                    String str3 = s + "}  - " + content;
                    AdsRemoteConfig.logNonFatalError(String.valueOf(str2), str3);
                }
                break;
        }
    }

    /**
     * Only kind 0 acts. It asks the system picker for a PDF named after the current document
     * without its extension, in save mode 1, through a kind 1 SaveResultHandler.
     */
    public final void createDocument() {
        switch (kind) {
            case 0:
                final EditDocumentActivity activity = (EditDocumentActivity) this.activity;
                Uri uriReference = activity.documentUri;
                // This check sits outside the try, so whatever it raises is not turned into the
                // error toast.
                CommonUtilsKt.checkNotNull(uriReference);
                final int kind = 1;
                SaveResultHandler resultHandler = new SaveResultHandler(activity, kind);
                boolean success = false;
                try {
                    activity.saveMode = kind;
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    // Anything thrown while building the request is caught below. For
                    // /docs/report.docx the picker title becomes report.
                    String filePath = uriReference.getPath();
                    CommonUtilsKt.checkNotNull(filePath);
                    File file = new File(filePath);

                    intent.setType("application/pdf"); // Set MIME type for PDF file

                    intent.putExtra("android.intent.extra.TITLE", FilesKt.getNameWithoutExtension(file));

                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.putExtra("android.provider.extra.INITIAL_URI", uriReference);
                    }

                    resultHandler.invoke(intent);
                    success = true;
                } catch (Exception ignore) {
                }

                // This branch is also reached when invoke(intent) itself throws, so the handler
                // can run twice, once with the intent and once with null.
                if (!success) {
                    resultHandler.invoke(null); // Set null in case of an exception
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only kind 0 acts. It asks the system picker to create a document of the current document's
     * type under the name the user gave the engine, in save mode 0, and hands the request to
     * SaveResultHandler.
     */
    public final void saveAs(String name) {
        switch (kind) {
            case 0:
                EditDocumentActivity activity = (EditDocumentActivity) this.activity;
                File file = new File(String.valueOf(activity.documentUri.getPath()));
                activity.saveMode = EditDocumentActivity.DEFAULT_SAVE_MODE;
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType(ShareHelper.mimeType(file));
                // The title keeps the current extension: name draft with file report.docx gives
                // draft.docx.
                intent.putExtra("android.intent.extra.TITLE", name + "." + FilesKt.getExtension(file));
                new SaveResultHandler(activity, 0).invoke(intent);
                break;
            default:
                break;
        }
    }
}
