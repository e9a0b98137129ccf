/*
 * Dispatches clicks the way ActionClickListener does, but each branch also gets a second object.
 * That second object is a back listener, the activity owning an edit box, or the data item bound
 * to an adapter row, while for the signature action the target is the signature list and the
 * second object is its activity. The variant picks the branch, which casts both objects to the
 * types it expects, so a wrong pairing throws ClassCastException on click.
 */
package app.handlers;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import app.launch.DocumentUtils;
import app.ui.ItemAdapter;
import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.PdfSignViewActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.artifex.sonui.editor.SOEditText;
import com.documentreader.documentviewer.office.R;

import java.util.List;

import settings.ui.SettingContent;

public final class ChoiceClickListener implements View.OnClickListener {
    public final Object $onClickListener;
    public final int variant;
    /**
     * Second object a branch needs besides the target. Variants 3 to 5 check it as the row's data
     * item.
     */
    public final Object second;

    public ChoiceClickListener(int variant, Object target, Object second) {
        this.variant = variant;
        this.$onClickListener = target;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Starts false and is only set by the search check in variant 0.
        boolean hideSearch = false;
        switch (this.variant) {
            case 0:
                ToolbarController toolbarController = (ToolbarController) this.$onClickListener;
                Function0 backListener = (Function0) this.second;
                CommonUtilsKt.checkNotNullParameter(toolbarController, "this$0");
                CommonUtilsKt.checkNotNullParameter(backListener, "$func");
                // Same decision as BackPressCallback: an open search that was not shown from the
                // start is hidden; otherwise the back listener runs.
                if (toolbarController.isSearchVisible() && !toolbarController.showSearchOnStart) {
                    hideSearch = true;
                }
                if (hideSearch) {
                    toolbarController.setSearchVisibility(8);
                    return;
                } else {
                    backListener.invoke();
                    return;
                }
            case 1:
                SOEditText sOEditText = (SOEditText) this.$onClickListener;
                EditDocumentActivity editDocumentActivity = (EditDocumentActivity) this.second;
                int saveMode = EditDocumentActivity.DEFAULT_SAVE_MODE;
                CommonUtilsKt.checkNotNullParameter(editDocumentActivity, "this$0");
                // The box is emptied before clearSearch so the activity resets its search state
                // with the field already blank.
                sOEditText.setText("");
                editDocumentActivity.clearSearch();
                return;
            case 2:
                List signatures = (List) this.$onClickListener;
                PdfSignViewActivity signViewActivity = (PdfSignViewActivity) this.second;
                PdfSignViewActivity.Companion defaultSpacing = PdfSignViewActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(signViewActivity, "this$0");
                // More than 10 signatures blocks adding another. A list of 11 shows the limit
                // toast and returns, while a list of 10 still opens the signature screen. A null
                // list is not limited.
                if (signatures != null && signatures.size() > 10) {
                    DocumentUtils.showToast(signViewActivity, R.string.maxium_sign);
                    return;
                }
                // The popup menu is optional. If present, it is dismissed before the signature
                // screen starts.
                PopupWindow popupWindow = signViewActivity.popupMenu;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                signViewActivity.startActivity(SignatureActivity.companion.intent(signViewActivity));
                return;
            case 3:
                ItemAdapter docTypeAdapter = (ItemAdapter) this.$onClickListener;
                DocType docType = (DocType) this.second;
                CommonUtilsKt.checkNotNullParameter(docTypeAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter(docType, "$data");
                // Rows for doc types, settings and images all forward their bound item to the
                // adapter's listener, which decides what the click means.
                docTypeAdapter.listener.invoke(docType);
                return;
            case 4:
                ItemAdapter settingAdapter = (ItemAdapter) this.$onClickListener;
                SettingContent settingContent = (SettingContent) this.second;
                CommonUtilsKt.checkNotNullParameter(settingAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter(settingContent, "$data");
                settingAdapter.listener.invoke(settingContent);
                return;
            case 5:
                ItemAdapter imageAdapter = (ItemAdapter) this.$onClickListener;
                Image image = (Image) this.second;
                CommonUtilsKt.checkNotNullParameter(imageAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter(image, "$data");
                imageAdapter.listener.invoke(image);
                return;
            default:
                // Kinds 6 (Snackbar's action button) and 7 (a list row) were library internals that no
                // caller builds: moved to ChoiceClickListenerLibraryParts.
                return;
        }
    }
}
