/*
 * Kotlin Function1 callback, fed a clicked View, that runs one of several toolbar actions chosen
 * by the mode given at construction. Mode 0 opens the file's options sheet, mode 2 toggles
 * orientation through a main-thread coroutine, and mode 3 hands over to the activity's slide show.
 * Any other mode opens the PDF signing screen with the file's URI, and mode 1 only checks its
 * arguments. Every branch returns Unit, as a Kotlin caller of Function1 expects.
 */
package app.viewer.actions;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.view.View;

import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;
import app.dialogs.OptionBottomDialog;
import app.documents.MenuOption;
import app.documents.MenuOptions;
import app.launch.DocumentUtils;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import app.support.AppCallbacks;
import app.util.CommonUtilsKt;

import java.io.File;

public final class ViewerCallback implements Function1 {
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
                DocFile docFile = activity.docFile;
                // Without a loaded docFile there is nothing to build the sheet from, so an
                // opening-error toast is shown instead.
                if (docFile != null) {
                    int defaultIndex = OptionBottomDialog.DEFAULT_INDEX;
                    // The sheet is built from nine menu options in this order, keep-screen-on
                    // first and delete last, and is shown through showDialogSafely rather than a
                    // direct show.
                    DocumentUtils.showDialogSafely(activity,
                            AppCallbacks.Companion.newDocListFragment(docFile, -1,
                                    kotlin.collections.CollectionsKt.arrayListOf(new MenuOption[]{MenuOptions.keepScreenOn, MenuOptions.share, MenuOptions.rename, MenuOptions.convert, MenuOptions.information, MenuOptions.bookmark, MenuOptions.hidden, MenuOptions.print, MenuOptions.delete})));
                } else {
                    DocumentUtils.showToast(activity, R.string.sodk_editor_error_opening);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // Launched on the main dispatcher so the orientation request is made on the UI
                // thread. Default start means the coroutine is dispatched rather than run inline.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrientationToggleCoroutine(activity, null));
                return Unit.INSTANCE;
            }
            case 3:
                // Unlike the other modes, the argument is passed on without a null check, and the
                // slide-show handling lives in the activity.
                this.activity.onSlideShowClick((View) obj);
                return Unit.INSTANCE;
            default: {
                View view = (View) obj;
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNullParameter(view, "it");
                Intent intent = new Intent(activity, PdfSignViewActivity.class);
                // The signing screen receives the document's URI as its data, which is null if
                // fileUri was never set. The name extra is added only when docFile is known.
                intent.setData(activity.fileUri);
                DocFile docFile2 = activity.docFile;
                if (docFile2 != null) {
                    // The signed copy is named <name>_signature.pdf from the name without its extension.
                    intent.putExtra("name", FilesKt.getNameWithoutExtension(new File(docFile2.getFile())));
                }
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
