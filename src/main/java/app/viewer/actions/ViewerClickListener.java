/*
 * Click listener behind the viewer's buttons, with the action picked by the mode given at
 * construction. The modes cover back navigation, the page-jump sheet, switching between toolbar
 * and search bar, the search-options popup, clearing or closing search, reopening the file through
 * DocumentUtils and sharing. Any other mode saves a snapshot of the visible document. Every mode
 * reads or writes views and flags on the shared activity, and modes that need a view end in an
 * exception when that view is still null. All work happens on the click's thread except the
 * snapshot save, which moves to the IO dispatcher after the bitmap is drawn.
 */
package app.viewer.actions;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.ViewDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.documentreader.documentviewer.office.R;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dialogs.JumpPageDialog;
import app.launch.DocumentUtils;
import share.ShareHelper;
import app.support.AppCallbacks;
import app.ui2.BaseBottomSheet;
import app.util.CommonUtilsKt;
import views.ViewUtils;

public final class ViewerClickListener implements View.OnClickListener {
    public final ViewDocumentActivity activity;
    // Selects which action onClick() performs
    public final int i;

    public ViewerClickListener(ViewDocumentActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.i) {
            case 0: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Defers to the activity's own back handling, so any override it has applies here
                // too.
                activity.onBackPressed();
                return;
            }
            case 1: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                int dialogIndex = JumpPageDialog.DEFAULT_PAGE;
                // The sheet is sized from the activity's current page count and tagged with
                // JumpPageDialog's simple name, so it can be found in the fragment manager by that
                // tag.
                BaseBottomSheet dialog = AppCallbacks.Companion.newPageCountFragment(activity.getPageCount());
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                CommonUtilsKt.checkNotNullWithName(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, JumpPageDialog.class.getSimpleName());
                return;
            }
            case 2: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                int dialogIndex = JumpPageDialog.DEFAULT_PAGE;
                // Identical to mode 1; either mode opens the same page-jump sheet.
                BaseBottomSheet dialog = AppCallbacks.Companion.newPageCountFragment(activity.getPageCount());
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                CommonUtilsKt.checkNotNullWithName(supportFragmentManager, "getSupportFragmentManager(...)");
                dialog.show(supportFragmentManager, JumpPageDialog.class.getSimpleName());
                return;
            }
            case 3: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Entering search hides the toolbar first and then shows the search bar. If only
                // the search bar is missing, the exception comes after the toolbar is already
                // hidden.
                ConstraintLayout constraintLayout = activity.toolbarLayout;
                if (constraintLayout != null) {
                    ViewUtils.hide(constraintLayout);
                    FrameLayout frameLayout = activity.layoutSearch;
                    if (frameLayout != null) {
                        ViewUtils.show(frameLayout);
                        return;
                    } else {
                        CommonUtilsKt.throwUninitializedProperty("layoutSearch");
                        throw null;
                    }
                } else {
                    CommonUtilsKt.throwUninitializedProperty("layoutToolbar");
                    throw null;
                }
            }
            case 4: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // Leaving search reverses mode 3: the search bar is hidden before the toolbar is
                // shown again.
                FrameLayout frameLayout2 = activity.layoutSearch;
                if (frameLayout2 != null) {
                    ViewUtils.hide(frameLayout2);
                    ConstraintLayout constraintLayout2 = activity.toolbarLayout;
                    if (constraintLayout2 != null) {
                        ViewUtils.show(constraintLayout2);
                        return;
                    } else {
                        CommonUtilsKt.throwUninitializedProperty("layoutToolbar");
                        throw null;
                    }
                } else {
                    CommonUtilsKt.throwUninitializedProperty("layoutSearch");
                    throw null;
                }
            }
            case 5: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                CommonUtilsKt.checkNotNull(view);
                // The popup layout is inflated fresh on each click with no parent, and its boxes
                // start from the activity's stored flags so they show the current options.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.popup_search_text_option, null);
                CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.check_match);
                CheckBox checkBox2 = (CheckBox) inflate.findViewById(R.id.check_whole);
                checkBox.setChecked(activity.isMatchCase);
                checkBox2.setChecked(activity.isWholeWord);
                // -2 is WRAP_CONTENT for both width and height, and true makes the popup
                // focusable.
                PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                // Each box gets its own listener, mode 0 for match case and mode 1 for whole word,
                // and that listener writes the new state back to the activity.
                checkBox.setOnClickListener(new MatchOptionListener(activity, checkBox, 0));
                checkBox2.setOnClickListener(new MatchOptionListener(activity, checkBox2, 1));
                // The negative offset lifts the popup over its anchor. For a 48 px button the y
                // offset is -44, so the popup's top sits 4 px below the button's top edge instead
                // of under its bottom.
                popupWindow.showAsDropDown(view, 0, -view.getHeight() + 4);
                return;
            }
            case 6: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                EditText editText = activity.edtSearch;
                if (editText != null) {
                    // An empty query closes the search bar, otherwise the query is cleared
                    if (CommonUtilsKt.areEqual(editText.getText().toString(), "")) {
                        View view2 = activity.btnDone;
                        if (view2 != null) {
                            view2.callOnClick();
                            return;
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("btnDone");
                            throw null;
                        }
                    } else {
                        // A non-empty query keeps the search bar open: the activity's search state
                        // is cleared first, and then the field is emptied.
                        activity.clearSearch();
                        TextView textView2 = activity.edtSearch;
                        if (textView2 != null) {
                            textView2.setText("");
                            return;
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("edtSearch");
                            throw null;
                        }
                    }
                } else {
                    CommonUtilsKt.throwUninitializedProperty("edtSearch");
                    throw null;
                }
            }
            case 7: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                Uri uri = activity.fileUri;
                if (uri != null) {
                    // focusFinish runs before the reopen call, which receives the activity's
                    // current colorId and docFile. Without a fileUri, only an error toast is
                    // shown.
                    activity.focusFinish();
                    DocumentUtils.openDocumentWithOptions(activity, uri, 0, true, false, false, activity.colorId, activity.docFile, false);
                    return;
                }
                DocumentUtils.showToast(activity, R.string.sodk_editor_error);
                return;
            }
            case 8: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                Uri uri2 = activity.fileUri;
                if (uri2 != null) {
                    DocFile docFile = activity.docFile;
                    // A known docFile is shared as a file through ShareHelper; otherwise the raw
                    // URI is sent with ACTION_SEND.
                    if (docFile != null) {
                        ShareHelper.shareFile(activity, new File(docFile.getFile()));
                        return;
                    } else {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", uri2);
                            // getType asks the content resolver for the MIME type, which can be
                            // null for an unknown URI. The chooser is still started with that
                            // type.
                            String type = activity.getContentResolver().getType(uri2);
                            intent.setType(type);
                            activity.startActivity(Intent.createChooser(intent, "share_via"));
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                } else {
                    DocumentUtils.showToast(activity, R.string.sodk_editor_error_opening);
                    return;
                }
            }
            default: {
                ViewDocumentActivity activity = this.activity;
                int defaultValue = ViewDocumentActivity.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(activity, "this$0");
                // docOpened picks the snapshot source: the pdfView container when it is set,
                // otherwise the inner document container.
                RelativeLayout relativeLayout = activity.docOpened ? (RelativeLayout) activity.findViewById(R.id.pdfView) : (RelativeLayout) activity.findViewById(R.id.doc_inner_container);
                Bitmap bitmap = null;
                try {
                    // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1920 view needs about 8.3 MB.
                    // A zero size or a missing container throws inside the try and leaves bitmap
                    // null.
                    bitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    relativeLayout.draw(new Canvas(bitmap));
                } catch (Exception unused) {
                }
                // The lambda can only capture an effectively final variable, and bitmap is
                // reassigned inside the try, so this copy is needed.
                final Bitmap finalBitmap = bitmap;
                if (bitmap != null) {
                    // Saving runs on the IO dispatcher, off the UI thread, after the bitmap has
                    // already been drawn.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveSnapshotCoroutineKt.saveSnapshotCoroutine(finalBitmap, activity, continuation));
                    return;
                } else {
                    // Any failure to find, size or draw the container ends here as a snapshot
                    // error toast.
                    DocumentUtils.showToast(activity, R.string.error_snap_while);
                    return;
                }
            }
        }
    }
}
