/*
 * Dispatches one Kotlin Function1 over twelve branches chosen by caseIndex, each using receiver as
 * the owning object and payload as the captured value, then returning Unit. The branches cover a
 * password-check result for FilePasswordDialog, deleting a signature file, forwarding item clicks
 * from several adapters to their listeners, and a file-chosen result in ToolFileActivity,
 * ToolSelectFragment and ToolSelectFragmentAlt. That file-chosen result either opens a
 * FilePasswordDialog or updates the view model's selection. The password branches share state with
 * the dialog's wrongPassword field, and on success copy the password into DocScanner's static
 * recentMatched and files lists.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import app.databinding.DialogFilePasswordBinding;
import app.docviewer.DocumentViewModel;
import app.documents.DocScanner;
import app.documents.MenuOption;
import app.filetools.ToolFile;
import app.files.adapter.FileItemAdapter;
import app.files.adapter.RangeAdapter;
import kotlin.Pair;
import kotlin.Unit;
import app.launch.DocumentUtils;
import model.PageRange;
import app.toolselect.ToolSelectFragment;
import app.toolselect.ToolSelectFragmentAlt;
import app.ui.ItemAdapter;
import app.ui.MultiTypeAdapter;
import app.ui2.DocListAdapter;
import app.util.CommonUtilsKt;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.zalvifen.fileviewer.reader.data.model.ImageCollection;
import com.zalvifen.fileviewer.reader.feature.handlefile.signature.SignatureItemBinder;
import com.zalvifen.fileviewer.reader.feature.toolpremium.ToolFileActivity;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.artifex.sonui.editor.Utilities;
import com.documentreader.documentviewer.office.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The three fields are fixed at construction; the types receiver and payload must hold depend on
 * caseIndex, and a mismatch fails at the cast inside invoke.
 */
public final class ActionLambda implements Function1 {
    /**
     * Values 0 to 10 select a branch; any other value runs the ToolSelectFragmentAlt branch.
     */
    public final int caseIndex;
    /**
     * The object the branch acts on: a dialog, adapter, activity or fragment, or in case 2 a File.
     */
    public final Object receiver;
    /**
     * The value captured with it, such as a DocFile, password string or list item; case 2 swaps
     * roles, with the File in receiver and the binder here.
     */
    public final Object payload;

    public ActionLambda(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.receiver = obj;
        this.payload = obj2;
    }

    // Each case is one captured lambda; caseIndex picks which one runs.
    @Override
    public final Object invoke(Object arg) {
        // Every branch returns this Unit or ends in an exception, so callers never get any other
        // value.
        Unit unit = Unit.INSTANCE;
        int value = this.caseIndex;
        Object receiver = this.receiver;
        Object payload = this.payload;
        switch (value) {
            case 0:
                FilePasswordDialog passwordDialog = (FilePasswordDialog) receiver;
                int requestNone = FilePasswordDialog.REQUEST_NONE;
                CommonUtilsKt.checkNotNullParameter(passwordDialog, "this$0");
                final DocFile it = (DocFile) payload;
                CommonUtilsKt.checkNotNullParameter(it, "$it");
                // Here arg is a Boolean that is true when the password was wrong; it is also
                // stored on the dialog.
                final boolean incorrect = ((Boolean) arg).booleanValue();
                passwordDialog.wrongPassword = incorrect;
                if (!incorrect) {
                    // The edit field's text becomes the file's password before it is copied to
                    // matching entries below.
                    it.setPassword(String.valueOf(((DialogFilePasswordBinding) passwordDialog.getBinding()).edtName.getText()));
                    // Every recent entry whose getFile() matches this file's, per
                    // CommonUtilsKt.areEqual, gets the same password; matches are gathered into a
                    // new list first and updated afterwards.
                    ArrayList recentFiles = DocScanner.recentMatched;
                    ArrayList matchedRecent = new ArrayList();
                    for (Object entry : recentFiles) {
                        if (CommonUtilsKt.areEqual(((DocFile) entry).getFile(), it.getFile())) {
                            matchedRecent.add(entry);
                        }
                    }
                    Iterator recentIterator = matchedRecent.iterator();
                    while (recentIterator.hasNext()) {
                        ((DocFile) recentIterator.next()).setPassword(it.getPassword());
                    }
                    // Same copy for the full scanned list, so both static lists agree on this
                    // file's password.
                    ArrayList allFiles = DocScanner.files;
                    ArrayList matchedFiles = new ArrayList();
                    for (Object candidate : allFiles) {
                        if (CommonUtilsKt.areEqual(((DocFile) candidate).getFile(), it.getFile())) {
                            matchedFiles.add(candidate);
                        }
                    }
                    Iterator fileIterator = matchedFiles.iterator();
                    while (fileIterator.hasNext()) {
                        ((DocFile) fileIterator.next()).setPassword(it.getPassword());
                    }
                    // With no callback nothing is loaded but the dialog still closes; a set
                    // callback is cast to ToolFileActivity, so it must be one.
                    AdVisibilityListener adVisibilityListener = passwordDialog.callback;
                    if (adVisibilityListener != null) {
                        ToolFileActivity toolFileActivity = (ToolFileActivity) adVisibilityListener;
                        // Not busy: the file's info is loaded directly. Busy: the file is marked
                        // selected, appended to the shared selection list, and that list is handed
                        // back with false.
                        if (!toolFileActivity.getViewModel().busy) {
                            toolFileActivity.getViewModel().loadFileInfo(it);
                        } else {
                            it.setIsSelected(true);
                            toolFileActivity.getViewModel().selection.add(it);
                            toolFileActivity.getViewModel().setSelection(toolFileActivity.getViewModel().selection, false);
                        }
                    }
                    Utilities.hideKeyboard(passwordDialog.requireActivity(), ((DialogFilePasswordBinding) passwordDialog.getBinding()).edtName);
                    passwordDialog.dismiss();
                } else {
                    // Only a correct password closes the dialog; a wrong one leaves it open and
                    // shows this toast.
                    DocumentUtils.showToast(passwordDialog.requireContext(), R.string.incorrect_password);
                }
                return unit;
            // Same check as case 0 but without a DocFile: a correct password only hides the
            // keyboard and closes the dialog.
            case 1:
                FilePasswordDialog checkedDialog = (FilePasswordDialog) receiver;
                int passRequestNone = FilePasswordDialog.REQUEST_NONE;
                CommonUtilsKt.checkNotNullParameter(checkedDialog, "this$0");
                final String pass = (String) payload;
                CommonUtilsKt.checkNotNullParameter(pass, "$pass");
                final boolean passIncorrect = ((Boolean) arg).booleanValue();
                checkedDialog.wrongPassword = passIncorrect;
                if (!passIncorrect) {
                    Utilities.hideKeyboard(checkedDialog.requireActivity(), ((DialogFilePasswordBinding) checkedDialog.getBinding()).edtName);
                    checkedDialog.dismiss();
                } else {
                    DocumentUtils.showToast(checkedDialog.requireContext(), R.string.incorrect_password);
                }
                return unit;
            // Signature delete: a file already gone is skipped, while the list refresh and
            // clickAction run either way.
            case 2:
                CommonUtilsKt.checkNotNullParameter((File) receiver, "$data");
                SignatureItemBinder signatureItemBinder = (SignatureItemBinder) payload;
                CommonUtilsKt.checkNotNullParameter(signatureItemBinder, "this$0");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                if (((File) receiver).exists()) {
                    ((File) receiver).delete();
                }
                signatureItemBinder.notifyDataSetChanged();
                signatureItemBinder.clickAction.invoke();
                return unit;
            // Menu click: the adapter's extra must be a Function1, and it receives the MenuOption.
            case 3:
                MultiTypeAdapter menuAdapter = (MultiTypeAdapter) receiver;
                CommonUtilsKt.checkNotNullParameter(menuAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter((MenuOption) payload, "$data");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                ((Function1) menuAdapter.extra).invoke((MenuOption) payload);
                return unit;
            // File-chosen result in ToolFileActivity: true opens a FilePasswordDialog carrying the
            // DocFile under doc_file_bundle, the key that dialog reads in initView; false replaces
            // the selection with a one-item list when busy, or else loads the file's info.
            case 4:
                int tabFlag = ToolFileActivity.initialTab;
                CommonUtilsKt.checkNotNullParameter((ToolFileActivity) receiver, "this$0");
                DocFile docFile = (DocFile) payload;
                CommonUtilsKt.checkNotNullParameter(docFile, "$it");
                if (((Boolean) arg).booleanValue()) {
                    FilePasswordDialog filePasswordDialog = new FilePasswordDialog();
                    filePasswordDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("doc_file_bundle", docFile)));
                    DocumentUtils.launchInActivityScope((ToolFileActivity) receiver, filePasswordDialog);
                } else if (((ToolFileActivity) receiver).getViewModel().busy) {
                    ((ToolFileActivity) receiver).getViewModel().setSelection(kotlin.collections.CollectionsKt.arrayListOf(new DocFile[]{docFile}), true);
                } else {
                    ((ToolFileActivity) receiver).getViewModel().loadFileInfo(docFile);
                }
                return unit;
            // Forwards the tapped PageRange to the adapter's listener; cases 6, 8 and 9 do the
            // same for DocFile, ImageCollection and Image items.
            case 5:
                RangeAdapter rangeAdapter = (RangeAdapter) receiver;
                CommonUtilsKt.checkNotNullParameter(rangeAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter((PageRange) payload, "$item");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                rangeAdapter.listener.invoke((PageRange) payload);
                return unit;
            case 6:
                FileItemAdapter fileItemAdapter = (FileItemAdapter) receiver;
                CommonUtilsKt.checkNotNullParameter(fileItemAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter((DocFile) payload, "$data");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                fileItemAdapter.listener.invoke((DocFile) payload);
                return unit;
            // Like case 3, but for a ToolFile.
            case 7:
                MultiTypeAdapter toolAdapter = (MultiTypeAdapter) receiver;
                CommonUtilsKt.checkNotNullParameter(toolAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter((ToolFile) payload, "$data");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                ((Function1) toolAdapter.extra).invoke((ToolFile) payload);
                return unit;
            case 8:
                ItemAdapter collectionAdapter = (ItemAdapter) receiver;
                CommonUtilsKt.checkNotNullParameter(collectionAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter((ImageCollection) payload, "$data");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                collectionAdapter.listener.invoke((ImageCollection) payload);
                return unit;
            case 9:
                ItemAdapter imageAdapter = (ItemAdapter) receiver;
                CommonUtilsKt.checkNotNullParameter(imageAdapter, "this$0");
                CommonUtilsKt.checkNotNullParameter((Image) payload, "$data");
                CommonUtilsKt.checkNotNullParameter((View) arg, "it");
                imageAdapter.listener.invoke((Image) payload);
                return unit;
            // File-chosen result in ToolSelectFragment; the loading indicator is hidden first on
            // every path.
            case 10:
                ToolSelectFragment toolSelectFragment = (ToolSelectFragment) receiver;
                int toolSelectFlag = ToolSelectFragment.DEFAULT_FLAG2;
                CommonUtilsKt.checkNotNullParameter(toolSelectFragment, "this$0");
                DocFile selectedFile = (DocFile) payload;
                CommonUtilsKt.checkNotNullParameter(selectedFile, "$docFile");
                toolSelectFragment.getViewModel().hideLoading();
                if (((Boolean) arg).booleanValue()) {
                    // The password dialog is launched from the activity that modelProvider yields,
                    // not from the fragment.
                    ToolFileActivity hostActivity = (ToolFileActivity) toolSelectFragment.modelProvider.getValue();
                    FilePasswordDialog unlockDialog = new FilePasswordDialog();
                    unlockDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("doc_file_bundle", selectedFile)));
                    DocumentUtils.launchInActivityScope(hostActivity, unlockDialog);
                } else {
                    // The chosen file's selected flag is flipped, e.g. false becomes true.
                    selectedFile.setIsSelected(!selectedFile.isSelected());
                    // Busy: the adapter's current selected items become the selection, passed with
                    // true.
                    if (toolSelectFragment.getViewModel().busy) {
                        DocumentViewModel viewModel = toolSelectFragment.getViewModel();
                        MultiTypeAdapter multiTypeAdapter = toolSelectFragment.adapter;
                        if (multiTypeAdapter != null) {
                            viewModel.setSelection(multiTypeAdapter.getSelectedItems(), true);
                        } else {
                            // An unset adapter ends this path in an exception naming
                            // toolSelectAdapter.
                            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                            throw null;
                        }
                    } else {
                        // Not busy: every listed file is unselected after the flip above, so a
                        // chosen file that is in dataSnapshot ends unselected; then its info is
                        // loaded.
                        DocListAdapter docListAdapter = toolSelectFragment.adapter;
                        if (docListAdapter != null) {
                            for (DocFile listedFile : docListAdapter.dataSnapshot) {
                                listedFile.setIsSelected(false);
                            }
                            toolSelectFragment.getViewModel().loadFileInfo(selectedFile);
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                            throw null;
                        }
                    }
                }
                return unit;
            // Same flow as case 10, for ToolSelectFragmentAlt; it also runs for any caseIndex
            // outside 0 to 10, so a stray index lands here and fails at the cast unless receiver
            // is that fragment.
            default:
                ToolSelectFragmentAlt altFragment = (ToolSelectFragmentAlt) receiver;
                int altFlag = ToolSelectFragmentAlt.DEFAULT_FLAG3;
                CommonUtilsKt.checkNotNullParameter(altFragment, "this$0");
                DocFile altSelectedFile = (DocFile) payload;
                CommonUtilsKt.checkNotNullParameter(altSelectedFile, "$docFile");
                altFragment.getViewModel().hideLoading();
                if (((Boolean) arg).booleanValue()) {
                    ToolFileActivity altHostActivity = (ToolFileActivity) altFragment.modelProvider.getValue();
                    FilePasswordDialog altUnlockDialog = new FilePasswordDialog();
                    altUnlockDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("doc_file_bundle", altSelectedFile)));
                    DocumentUtils.launchInActivityScope(altHostActivity, altUnlockDialog);
                } else {
                    altSelectedFile.setIsSelected(!altSelectedFile.isSelected());
                    if (altFragment.getViewModel().busy) {
                        DocumentViewModel altViewModel = altFragment.getViewModel();
                        MultiTypeAdapter altMultiTypeAdapter = altFragment.adapter;
                        if (altMultiTypeAdapter != null) {
                            altViewModel.setSelection(altMultiTypeAdapter.getSelectedItems(), true);
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                            throw null;
                        }
                    } else {
                        DocListAdapter altDocListAdapter = altFragment.adapter;
                        if (altDocListAdapter != null) {
                            for (DocFile altListedFile : altDocListAdapter.dataSnapshot) {
                                altListedFile.setIsSelected(false);
                            }
                            altFragment.getViewModel().loadFileInfo(altSelectedFile);
                        } else {
                            CommonUtilsKt.throwUninitializedProperty("toolSelectAdapter");
                            throw null;
                        }
                    }
                }
                return unit;
        }
    }
}
