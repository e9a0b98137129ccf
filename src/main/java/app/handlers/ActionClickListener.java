/*
 * Dispatches button clicks for many screens through one listener class. The constructor stores a
 * target object and a variant number. onClick switches on the variant, casts the target to the
 * type that branch expects and runs that screen's action. The actions fall into a few kinds:
 * dismissing a dialog, scrolling a list back to its top and hiding its top button, flipping an
 * adapter's selection mode so every item is selected or cleared, closing a screen, and starting a
 * purchase or another activity. Whoever builds the listener fixes the pairing of variant and
 * target; nothing checks it before the cast.
 */
package app.handlers;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import billing.BillingManager;
import app.databinding.FragmentDocDetailBinding;
import app.databinding.FragmentRecentBinding;
import app.databinding.FragmentImageDetailBinding;
import app.databinding.FragmentMainDocumentBinding;
import app.databinding.FragmentSelectFileBinding;
import app.dialog.scan.Companion;
import app.dialogs.CongrDialog;
import app.dialogs.CompressLoadingFragment;
import app.dialogs.ConvertFailDialogFragment;
import app.dialogs.DismissListener;
import app.dialogs.ErrorDialogFragment;
import app.dialogs.ErrorDialogFragment2;
import app.dialogs.FailedInitPurchaseDialog;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.InformationDialog;
import app.dialogs.NoInternetDialog;
import app.dialogs.ThanksDialogFragment;
import app.eventbus.EventBusHolder;
import images.ImagesFragment;
import app.filebrowser.ConvertFolderFragment;
import app.favorite.ScannedPdfListFragment;
import app.filelist.FileListFragment;
import app.files.adapter.FileActionAdapter;
import app.files.adapter.FolderItemAdapter;
import app.pickfile.SelectFileFragment;
import app.ui.MultiTypeAdapter;
import app.ui.adapters.IntentFactory;
import app.util.CommonUtilsKt;
import views.ViewUtils;
import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.edit.EditDocumentActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.ViewFileScanActivity;
import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;
import com.zalvifen.fileviewer.reader.feature.purchase.lifetimesubcription.LifeTimeSubscriptionActivity;
import com.zalvifen.fileviewer.reader.feature.setting.SettingActivity;
import com.zalvifen.fileviewer.reader.manipulation.MainDocumentActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import events.CloseEvent;

import feature.multiimage.MultiImageFragment;
import feature.multiimage.PageNumberHandler;

import gallery.ui.ImageGridAdapter;

/**
 * The only state is the pair set at construction, so one instance attached to a button fires the
 * same action on every click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Target of the action. Its runtime type must match the type the variant's branch casts to, or
     * the first click throws ClassCastException.
     */
    public final Object $onClickListener;
    /**
     * Selects the branch in onClick. Values 0 to 24 have actions; any other value makes a click do
     * nothing.
     */
    public final int variant;

    /**
     * Arguments come as target then variant, the reverse of the order ChoiceClickListener takes.
     */
    public ActionClickListener(Object target, int variant) {
        this.variant = variant;
        this.$onClickListener = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so exactly one action runs per click and no case falls
        // through into the next.
        switch (this.variant) {
            case 0:
                ToolbarController toolbarController = (ToolbarController) this.$onClickListener;
                CommonUtilsKt.checkNotNullParameter(toolbarController, "this$0");
                // The search field is read from the controller at click time, so the field it
                // holds when the click happens is the one cleared.
                TextView textView = toolbarController.searchEditText;
                CommonUtilsKt.checkNotNull(textView);
                // Setting empty text clears the query, and any text watchers on the field see it
                // as an ordinary edit, so search results react as if the user had erased the text.
                textView.setText("");
                return;
            case 1:
                DetailActivity detailActivity = (DetailActivity) this.$onClickListener;
                int defaultMode = DetailActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(detailActivity, "this$0");
                ((FragmentDocDetailBinding) detailActivity.getBinding()).rcvData.smoothScrollToPosition(0);
                AppCompatImageView btnTop = ((FragmentDocDetailBinding) detailActivity.getBinding()).btnTop;
                CommonUtilsKt.checkNotNullWithName(btnTop, "btnTop");
                ViewUtils.hide(btnTop);
                return;
            case 2:
                // Variants 2 and 4 to 10 share one shape: cast the target to its dialog type and
                // dismiss it, passing nothing back to the caller.
                DialogFragment congrDialog = (CongrDialog) this.$onClickListener;
                int tagCode = CongrDialog.TAG_CODE;
                CommonUtilsKt.checkNotNullParameter(congrDialog, "this$0");
                congrDialog.dismiss();
                return;
            case 3:
                ErrorDialogFragment2 errorDialogFragment2 = (ErrorDialogFragment2) this.$onClickListener;
                int errorDialog2Default = ErrorDialogFragment2.defaultInt;
                CommonUtilsKt.checkNotNullParameter(errorDialogFragment2, "this$0");
                // The dismiss listener is optional and a null one is skipped. It is called before
                // dismiss, so its code runs before the dialog starts closing.
                DismissListener dismissListener = errorDialogFragment2.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
                errorDialogFragment2.dismiss();
                return;
            case 4:
                ConvertFailDialogFragment convertFailDialogFragment = (ConvertFailDialogFragment) this.$onClickListener;
                int convertFailDefault = ConvertFailDialogFragment.defaultInt;
                CommonUtilsKt.checkNotNullParameter(convertFailDialogFragment, "this$0");
                convertFailDialogFragment.dismiss();
                return;
            case 5:
                DialogFragment failedInitDialog = (FailedInitPurchaseDialog) this.$onClickListener;
                int failedInitDefault = FailedInitPurchaseDialog.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(failedInitDialog, "this$0");
                failedInitDialog.dismiss();
                return;
            case 6:
                DialogFragment hiddenVaultDialog = (HiddenVaultDialog) this.$onClickListener;
                int hiddenVaultDefault = HiddenVaultDialog.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(hiddenVaultDialog, "this$0");
                hiddenVaultDialog.dismiss();
                return;
            case 7:
                DialogFragment informationDialog = (InformationDialog) this.$onClickListener;
                int defaultIcon = InformationDialog.DEFAULT_ICON;
                CommonUtilsKt.checkNotNullParameter(informationDialog, "this$0");
                informationDialog.dismiss();
                return;
            case 8:
                DialogFragment compressLoadingFragment = (CompressLoadingFragment) this.$onClickListener;
                int compressDefault = CompressLoadingFragment.defaultInt;
                CommonUtilsKt.checkNotNullParameter(compressLoadingFragment, "this$0");
                compressLoadingFragment.dismiss();
                return;
            case 9:
                DialogFragment simpleDialog = (NoInternetDialog) this.$onClickListener;
                int simpleDialogDefault = NoInternetDialog.DEFAULT_VALUE;
                CommonUtilsKt.checkNotNullParameter(simpleDialog, "this$0");
                simpleDialog.dismiss();
                return;
            case 10:
                ErrorDialogFragment errorDialogFragment = (ErrorDialogFragment) this.$onClickListener;
                int errorDialogDefault = ErrorDialogFragment.defaultFlag;
                CommonUtilsKt.checkNotNullParameter(errorDialogFragment, "this$0");
                errorDialogFragment.dismiss();
                return;
            case 11:
                ThanksDialogFragment thanksDialogFragment = (ThanksDialogFragment) this.$onClickListener;
                int thanksDefault = ThanksDialogFragment.initialState;
                CommonUtilsKt.checkNotNullParameter(thanksDialogFragment, "this$0");
                thanksDialogFragment.dismiss();
                // After the dialog is dismissed, the hosting activity is finished too. getActivity
                // returns null once the fragment is detached, and in that case only the dismiss
                // happens.
                Activity activity = thanksDialogFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 12:
                EditDocumentActivity editDocumentActivity = (EditDocumentActivity) this.$onClickListener;
                int saveMode = EditDocumentActivity.DEFAULT_SAVE_MODE;
                CommonUtilsKt.checkNotNullParameter(editDocumentActivity, "this$0");
                // Routes the close button through the activity's back handling, so this button
                // behaves like the system back key on that screen.
                editDocumentActivity.onBackPressed();
                return;
            case 13:
                ViewFileScanActivity viewFileScanActivity = (ViewFileScanActivity) this.$onClickListener;
                IntentFactory emptyRange = ViewFileScanActivity.emptyRange;
                CommonUtilsKt.checkNotNullParameter(viewFileScanActivity, "this$0");
                // The adapter is set after the activity is created; a click that arrives while it
                // is still null takes the error path instead of toggling.
                ImageGridAdapter imageGridAdapter = viewFileScanActivity.adapter;
                if (imageGridAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    // If the helper returns instead of throwing, throw null still raises
                    // NullPointerException, so the code below never runs with a null adapter.
                    throw null;
                }
                boolean selectionEnabled = imageGridAdapter.selectionMode;
                // The new mode doubles as every image's select flag. Going from false to true
                // selects all images; going back from true to false clears all of them.
                selectionEnabled = !selectionEnabled;
                imageGridAdapter.selectionMode = selectionEnabled;
                for (Image next : (java.util.List<Image>) imageGridAdapter.images) {
                    next.setSelect(selectionEnabled);
                }
                // All rows are redrawn because any item's flag may have changed. refreshSelection
                // runs last so it reads the updated flags and mode.
                imageGridAdapter.notifyDataSetChanged();
                viewFileScanActivity.refreshSelection();
                return;
            case 14:
                ImageDetailActivity imageDetailActivity = (ImageDetailActivity) this.$onClickListener;
                int initialValue = ImageDetailActivity.INITIAL_VALUE;
                CommonUtilsKt.checkNotNullParameter(imageDetailActivity, "this$0");
                ((FragmentImageDetailBinding) imageDetailActivity.getBinding()).recyclerView.smoothScrollToPosition(0);
                AppCompatImageView btnTop2 = ((FragmentImageDetailBinding) imageDetailActivity.getBinding()).btnTop;
                CommonUtilsKt.checkNotNullWithName(btnTop2, "btnTop");
                ViewUtils.hide(btnTop2);
                return;
            case 15:
                ImagesFragment exitFragment = (ImagesFragment) this.$onClickListener;
                int exitDefault = ImagesFragment.defaultValue;
                CommonUtilsKt.checkNotNullParameter(exitFragment, "this$0");
                // The activity is finished before CloseEvent is posted, so subscribers hear of the
                // close only after finish has been requested.
                exitFragment.requireActivity().finish();
                EventBusHolder.getInstance().post(new CloseEvent());
                return;
            case 16:
                ScannedPdfListFragment scannedPdfListFragment = (ScannedPdfListFragment) this.$onClickListener;
                int scannedDefault = ScannedPdfListFragment.position;
                CommonUtilsKt.checkNotNullParameter(scannedPdfListFragment, "this$0");
                // Same order as the images screen above: finish first, then broadcast the close on
                // the shared event bus.
                scannedPdfListFragment.requireActivity().finish();
                EventBusHolder.getInstance().post(new CloseEvent());
                return;
            case 17:
                FileListFragment fileListFragment = (FileListFragment) this.$onClickListener;
                int defaultType = FileListFragment.defaultType;
                CommonUtilsKt.checkNotNullParameter(fileListFragment, "this$0");
                ((FragmentRecentBinding) fileListFragment.getBinding()).rcvFile.smoothScrollToPosition(0);
                AppCompatImageView btnTop3 = ((FragmentRecentBinding) fileListFragment.getBinding()).btnTop;
                CommonUtilsKt.checkNotNullWithName(btnTop3, "btnTop");
                ViewUtils.hide(btnTop3);
                return;
            case 18:
                LifeTimeSubscriptionActivity subscriptionActivity = (LifeTimeSubscriptionActivity) this.$onClickListener;
                Companion companion = LifeTimeSubscriptionActivity.Companion;
                CommonUtilsKt.checkNotNullParameter(subscriptionActivity, "this$0");
                // billingManager must be set before this button can work. If it is still null, the
                // click throws instead of starting a purchase.
                BillingManager billingManager = subscriptionActivity.billingManager;
                if (billingManager == null) {
                    CommonUtilsKt.throwUninitializedProperty("billingManager");
                    throw null;
                }
                // The activity is passed so the purchase flow can open over it, and subscriptionId
                // names the product being bought.
                billingManager.launchPurchase(subscriptionActivity, subscriptionActivity.subscriptionId);
                return;
            case 19:
                SettingActivity settingActivity = (SettingActivity) this.$onClickListener;
                int noFlags = SettingActivity.NO_FLAGS;
                CommonUtilsKt.checkNotNullParameter(settingActivity, "this$0");
                // Opens the lifetime subscription screen from settings, using the intent that
                // activity's companion builds for the given context.
                settingActivity.startActivity(LifeTimeSubscriptionActivity.Companion.intent(settingActivity));
                return;
            case 20:
                ConvertFolderFragment convertFolderFragment = (ConvertFolderFragment) this.$onClickListener;
                int defaultPosition = ConvertFolderFragment.DEFAULT_POSITION;
                CommonUtilsKt.checkNotNullParameter(convertFolderFragment, "this$0");
                FolderItemAdapter folderItemAdapter = convertFolderFragment.adapter;
                if (folderItemAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                // Same toggle as the scan screen, but over DocFile items. For example, with
                // selectable true a click sets it to false and marks every DocFile in dataSnapshot
                // as not selected.
                boolean isSelectionMode = folderItemAdapter.selectable;
                isSelectionMode = !isSelectionMode;
                folderItemAdapter.selectable = isSelectionMode;
                for (DocFile docFile : folderItemAdapter.dataSnapshot) {
                    docFile.setIsSelected(isSelectionMode);
                }
                folderItemAdapter.notifyDataSetChanged();
                // Runs after the data change so the fragment's selection UI reflects the new
                // flags.
                convertFolderFragment.refreshSelectionUi();
                return;
            case 21:
                SelectFileFragment selectFileFragment = (SelectFileFragment) this.$onClickListener;
                int startTab = SelectFileFragment.START_TAB;
                CommonUtilsKt.checkNotNullParameter(selectFileFragment, "this$0");
                ((FragmentSelectFileBinding) selectFileFragment.getBinding()).selectAllCheckBox.setChecked(!((FragmentSelectFileBinding) selectFileFragment.getBinding()).selectAllCheckBox.isChecked());
                return;
            case 22:
                MultiImageFragment multiImageFragment = (MultiImageFragment) this.$onClickListener;
                int argPosition = MultiImageFragment.ARG_POSITION;
                CommonUtilsKt.checkNotNullParameter(multiImageFragment, "this$0");
                MultiTypeAdapter multiImageAdapter = multiImageFragment.adapter;
                if (multiImageAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                boolean isSelectionMode2 = multiImageAdapter.isSelectionMode;
                isSelectionMode2 = !isSelectionMode2;
                multiImageAdapter.isSelectionMode = isSelectionMode2;
                // dataSnapshot is cast through a raw List, so each element is checked only as the
                // loop reads it; an element that is not an Image throws ClassCastException partway
                // through.
                for (Image image : (java.util.List<Image>) (java.util.List) multiImageAdapter.dataSnapshot) {
                    image.setSelect(isSelectionMode2);
                }
                multiImageAdapter.notifyDataSetChanged();
                multiImageFragment.updateSelectionState();
                return;
            case 23:
                PageNumberHandler multiImageGridFragment = (PageNumberHandler) this.$onClickListener;
                int defaultSpan = PageNumberHandler.DEFAULT_SPAN;
                CommonUtilsKt.checkNotNullParameter(multiImageGridFragment, "this$0");
                FileActionAdapter fileGridAdapter = multiImageGridFragment.adapterGrid;
                if (fileGridAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapterGrid");
                    throw null;
                }
                boolean isSelectionMode3 = fileGridAdapter.isSelectionMode;
                isSelectionMode3 = !isSelectionMode3;
                fileGridAdapter.isSelectionMode = isSelectionMode3;
                // Toggles selection over the grid adapter's items, setting each DocFile's flag to
                // the new mode before redrawing and updating the fragment's selection state.
                for (DocFile docFile2 : fileGridAdapter.getItems()) {
                    docFile2.setIsSelected(isSelectionMode3);
                }
                fileGridAdapter.notifyDataSetChanged();
                multiImageGridFragment.updateSelectionState();
                return;
            case 24:
                MainDocumentActivity mainDocumentActivity = (MainDocumentActivity) this.$onClickListener;
                int defaultState = MainDocumentActivity.defaultState;
                CommonUtilsKt.checkNotNullParameter(mainDocumentActivity, "this$0");
                ((FragmentMainDocumentBinding) mainDocumentActivity.getBinding()).drawer.openDrawer(androidx.core.view.GravityCompat.START);
                return;
            // Any variant without a case lands here, and the click is ignored without an error.
            default:
                // Kinds 25-28 (Facebook SDK dialog/login internals, a search dialog's clear button, a
                // reset) are built by no caller: moved to ActionClickListenerLibraryParts.
                return;
        }
    }
}
