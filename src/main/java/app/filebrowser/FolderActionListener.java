/*
 * Maps an action id chosen at construction to one of three fragment actions when invoked with a
 * View or a DocFile. Id 0 opens DeleteFileDialog with the number of selected files. Id 1 shares
 * the selected files as File objects. Any other id toggles the given DocFile's selection and
 * refreshes the fragment's selection UI.
 */
package app.filebrowser;

import android.content.Context;
import android.view.View;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import app.util.CommonUtilsKt;

import app.file.FileActions;

import androidx.viewbinding.ViewBindings;

import kotlin.Pair;
import kotlin.Unit;

import app.files.adapter.FolderItemAdapter;

import app.dialogs.DeleteFileDialog;


/**
 * Implements Kotlin's Function1 so one class can serve as both a click listener and an item
 * callback. The argument type depends on actionId.
 */
public final class FolderActionListener implements Function1<Object, Object> {
    public final int actionId;
    public final ConvertFolderFragment fragment;

    public FolderActionListener(ConvertFolderFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    /**
     * Always returns Unit. The cast at the start of each branch fails if the argument does not
     * match the branch's expected type.
     */
    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                View it = (View) p0;
                CommonUtilsKt.checkNotNullParameter(it, "it");
                FolderItemAdapter folderAdapter = this.fragment.adapter;
                if (folderAdapter == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                // Only the count is passed to the dialog ("number_file"); the selected files
                // themselves are read again from the adapter when the deletion runs.
                int size = folderAdapter.getSelectedFiles().size();
                DeleteFileDialog deleteFileDialog = new DeleteFileDialog();
                Pair[] pairArr = new Pair[1];
                pairArr[0] = new Pair("number_file", Integer.valueOf(size));
                deleteFileDialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairArr));
                deleteFileDialog.show(this.fragment.getChildFragmentManager(), "deleteFileDialog");
                break;
            case 1:
                View it2 = (View) p0;
                CommonUtilsKt.checkNotNullParameter(it2, "it");
                ArrayList arrayList = new ArrayList();
                FolderItemAdapter folderAdapter2 = this.fragment.adapter;
                if (folderAdapter2 == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                // Paths are copied into File objects in selection order before sharing; an empty
                // selection gives an empty list.
                Iterator it3 = folderAdapter2.getSelectedFiles().iterator();
                while (it3.hasNext()) {
                    arrayList.add(new File(((DocFile) it3.next()).getFile()));
                }
                ConvertFolderFragment convertFolderFragment = this.fragment;
                Context requireContext = convertFolderFragment.requireContext();
                CommonUtilsKt.checkNotNullWithName(requireContext, "requireContext(...)");
                FileActions.shareFiles(requireContext, arrayList);
                break;
            default:
                // Ids other than 0 and 1, including the 2 that ConvertFolderFragment uses for its
                // adapter, land here and expect a DocFile, not a View.
                DocFile it4 = (DocFile) p0;
                CommonUtilsKt.checkNotNullParameter(it4, "it");
                it4.setIsSelected(!it4.isSelected());
                this.fragment.refreshSelectionUi();
                break;
        }
        return unit;
    }
}
