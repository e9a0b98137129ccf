package app.viewer.actions;

import android.content.Intent;
import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;
import com.facebook.internal.o0_2;

import builders.CoroutineBuilders;
import callbacks.ActionListener;
import app.coroutines2.CoroutineDispatchers;
import app.dialogs.OptionBottomDialog;
import app.documents.MenuOption;
import app.documents.MenuOptions;
import files.FileUtils;
import app.launch.DocumentUtils;
import mainthread.MainDispatcherHolder;
import results.UnitResult;
import scheduling.BackgroundScheduler;
import app.support.AppCallbacks;
import app.util.CommonUtilsKt;
import app.util.CoroutineScopes;

import java.io.File;

/**
 * Callback for the viewer's action views. obj is the clicked View, and every case returns Unit.
 */
public final class ViewerCallback implements ActionListener {
    public final ViewDocumentActivity activity;
    // Selects which action invoke() performs
    public final int i;

    public ViewerCallback(ViewDocumentActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0: {
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                // Opens the options sheet with a fixed menu list. It needs a DocFile, and without
                // one it shows an error toast.
                DocFile docFile = activity.docFile;
                if (docFile != null) {
                    int defaultIndex = OptionBottomDialog.DEFAULT_INDEX;
                    DocumentUtils.showDialogSafely(activity,
                            AppCallbacks.newDocListFragment(docFile, -1,
                                    o0_2.b(new MenuOption[]{MenuOptions.keepScreenOn, MenuOptions.share, MenuOptions.rename, MenuOptions.convert, MenuOptions.information, MenuOptions.bookmark, MenuOptions.hidden, MenuOptions.print, MenuOptions.delete})));
                } else {
                    DocumentUtils.showToast(activity, R.string.sodk_editor_error_opening);
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                // Only checks its arguments and does nothing else.
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                return UnitResult.INSTANCE;
            }
            case 2: {
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                BackgroundScheduler dispatcher = CoroutineDispatchers.defaultDispatcher;
                // Launched on the main dispatcher because the coroutine changes the screen
                // orientation.
                CoroutineBuilders.launch(CoroutineScopes.create(MainDispatcherHolder.dispatcher), null, null, new OrientationToggleCoroutine(activity, null), 3);
                return UnitResult.INSTANCE;
            }
            case 3:
                // The activity handles the slideshow click itself.
                ViewDocumentActivity.handleSlideshowClick(this.activity, (View) obj);
                return UnitResult.INSTANCE;
            default: {
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                // Opens the signing screen for the current uri, which may be null. The "name"
                // extra is added only when a DocFile is known.
                Intent intent = PdfSignViewActivity.Companion.newIntent(activity);
                intent.setData(activity.fileUri);
                DocFile docFile2 = activity.docFile;
                if (docFile2 != null) {
                    intent.putExtra("name", FileUtils.getDisplayName(new File(docFile2.getFile())));
                }
                activity.startActivity(intent);
                return UnitResult.INSTANCE;
            }
        }
    }
}
