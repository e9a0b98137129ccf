/*
 * Acts as a one-argument Kotlin function that receives the create-document request, or null when
 * building the request failed. A non-null intent goes to InterstitialManager with a
 * LaunchIntentCallback of the same kind, so the picker opens after the ad step. A null shows the
 * save-error toast instead. The function always returns Unit.
 */
package app.editor.save;

import android.content.Intent;

import kotlin.jvm.functions.Function1;
import app.launch.DocumentUtils;
import kotlin.Unit;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.common.ads.inter.InterstitialManager;
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;
import com.documentreader.documentviewer.office.R;

public final class SaveResultHandler implements Function1 {

    public final int kind;
    public final EditDocumentActivity activity;

    public SaveResultHandler(EditDocumentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Unit coroutineState = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Intent intent = (Intent) p;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // ExportCallback uses kind 0 from saveAs and kind 1 from createDocument. Both
                // branches act the same way and differ only in the kind passed on.
                if (intent != null) {
                    InterstitialManager.INSTANCE.show(activity, new LaunchIntentCallback(activity, intent, 0), false);
                } else {
                    DocumentUtils.showToast(activity, R.string.sodk_editor_error_saving_document);
                }
                break;
            default:
                intent = (Intent) p;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                if (intent != null) {
                    InterstitialManager.INSTANCE.show(activity, new LaunchIntentCallback(activity, intent, 1), false);
                } else {
                    DocumentUtils.showToast(activity, R.string.sodk_editor_error_saving_document);
                }
                break;
        }


        return coroutineState;
    }
}
