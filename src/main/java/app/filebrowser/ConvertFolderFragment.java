/*
 * Shows the files in one folder, lets the user select several of them, and deletes or shares the
 * selection. initView reads the FolderFile argument and sets the title. It then lists the
 * directory, sorts it and turns each entry into a DocFile with an icon and a type id, and hands
 * the list to a FolderItemAdapter. Selection changes come through FolderActionListener and are
 * shown by refreshSelectionUi. onDismiss deletes the selected files from disk. Deletions and
 * removals post RemoveMultipleFilesEvent, and fileList stays the list the adapter is rebuilt from
 * after each change.
 */
package app.filebrowser;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocType;
import com.documentreader.documentviewer.office.R;

import app.documents.DocScanner;
import app.documents.DocTypes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.databinding.ConvertFolderBinding;
import app.databinding.EmptyStateBinding;

import app.dialogs.ActionDispatcher;
import app.dialogs.DocFileDetailDialog;
import app.dialogs.FileRenameDialog;
import app.dialogs.FileActionListener;
import app.dialogs.DismissCallback;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.InformationDialog;

import app.util.CommonUtilsKt;

import app.handlers.ActionClickListener;

import app.ui.adapters.ClickActionHandler;
import app.ui2.ScreenInvoker;
import app.ui2.DocListAdapter;


import app.doc.filter.SortComparator;

import app.sorting.SortSelector;

import app.filetools.FolderFile;

import app.files.adapter.FolderItemAdapter;

import androidx.viewbinding.ViewBindings;

import views.ViewUtils;

import app.eventbus.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;

import kotlin.text.Regex;

import kotlin.Pair;


import events.RemoveFileEvent;
import events.RemoveMultipleFilesEvent;
import events.UpdateModifyDocFileEvent;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;

/**
 * The Hilt base class supplies injection and the view-binding lifecycle. The two interfaces route
 * dialog callbacks back to this fragment.
 */
public final class ConvertFolderFragment extends HiltViewBindingFragment<ConvertFolderBinding> implements DismissCallback, FileActionListener {
    public FolderFile folderFile;
    /**
     * Set in initView: false for ZIP folders, true for every other folder type.
     */
    public boolean canNavigate = true;
    /**
     * The DocFiles currently shown. Deletions and removal events edit this list, and the adapter
     * is then rebound from it.
     */
    public final ArrayList<DocFile> fileList = new ArrayList<>();
    public File dir;
    public FolderItemAdapter adapter;
    /**
     * Fallback type for files whose extension matches no known type. It is only set for ZIP
     * folders, so elsewhere it stays null.
     */
    public DocType docType;
    /**
     * Base title, restored when nothing is selected outside selection mode or when the list
     * becomes empty.
     */
    public String title = "";
    public static final int DEFAULT_POSITION = 0;
    public final Regex numberPattern = new Regex("\\d+");

    @Override
    public ConvertFolderBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_convert_folder, null, false);
        // id always holds the view currently being looked up, so when a lookup fails the message
        // below names that first missing view.
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btnDelete;
            AppCompatTextView btnDelete = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnDelete);
            if (btnDelete != null) {
                id = R.id.btnSelect;
                TextView btnSelect = (TextView) ViewBindings.findChildViewById(view, R.id.btnSelect);
                if (btnSelect != null) {
                    id = R.id.btnShare;
                    AppCompatTextView btnShare = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnShare);
                    if (btnShare != null) {
                        id = R.id.ivback;
                        AppCompatImageView ivback = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivback);
                        if (ivback != null) {
                            id = R.id.layout_title;
                            LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_title);
                            if (layoutTitle != null) {
                                id = R.id.lnGroupOption;
                                LinearLayoutCompat lnGroupOption = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lnGroupOption);
                                if (lnGroupOption != null) {
                                    id = R.id.noFile;
                                    View noFileView = ViewBindings.findChildViewById(view, R.id.noFile);
                                    if (noFileView != null) {
                                        EmptyStateBinding noFile = EmptyStateBinding.bind(noFileView);
                                        id = R.id.rcv;
                                        RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcv);
                                        if (rcv != null) {
                                            id = R.id.tvTitleScreen;
                                            TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleScreen);
                                            if (tvTitleScreen != null) {
                                                return new ConvertFolderBinding((ConstraintLayout) view, btnBack, btnDelete, btnSelect,
                                                        btnShare, ivback, layoutTitle, lnGroupOption, noFile, rcv, tvTitleScreen);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The "bundle_folder_file" argument is required; a missing bundle or value fails the
        // not-null check on the next line.
        FolderFile argFolder = args != null ? (FolderFile) args.getParcelable("bundle_folder_file") : null;
        FolderFile folderFile = argFolder;
        CommonUtilsKt.checkNotNull(folderFile);
        this.folderFile = folderFile;
        Number num = folderFile.name;
        // A non-null name is treated as a string resource id and resolved with getString;
        // otherwise subName is used as given. So a folder with name null and subName "Scans" gets
        // the title "Scans".
        this.title = (num != null ? Integer.valueOf(num.intValue()) : null) != null ? getString(num.intValue()) : folderFile.subName;
        getBinding().tvTitleScreen.setText(title);
        TextView textView = getBinding().tvTitleScreen;
        CommonUtilsKt.checkNotNullWithName(textView, "tvTitleScreen");
        ViewUtils.applyTitleStyle(textView, 0, 3);
        LinearLayout linearLayout = getBinding().layoutTitle;
        CommonUtilsKt.checkNotNullWithName(linearLayout, "layoutTitle");
        ViewUtils.setGradientBackground(linearLayout, R.color.primary5, R.color.primary2);
        FolderFile folderFile2 = this.folderFile;
        if (folderFile2 == null) {
            CommonUtilsKt.throwUninitializedProperty("folderFile");
            throw null;
        }
        FolderFile folder = folderFile2;
        // Only ZIP changes behaviour here. It blocks navigation and makes DocTypes.ZIP the
        // fallback type for unmatched files.
        switch (folder.type) {
            case ZIP:
                this.canNavigate = false;
                this.docType = DocTypes.ZIP;
                break;
            default:
                this.canNavigate = true;
                break;
        }
        FolderFile folderFile3 = this.folderFile;
        if (folderFile3 != null) {
            // dirPath is the only input for the listing below; it is not checked for existence.
            this.dir = new File(folderFile3.dirPath);
            // Action id 2 reaches the default branch of FolderActionListener, which toggles an
            // item's selection and refreshes the UI.
            FolderActionListener selectListener = new FolderActionListener(this, 2);
            ClickActionHandler itemCallback = new ClickActionHandler(this, 5);
            FolderItemAdapter folderItemAdapter = new FolderItemAdapter(selectListener, itemCallback);
            folderItemAdapter.adLoader = new ActionDispatcher(this, 6);
            this.adapter = folderItemAdapter;
            getBinding().rcv.setAdapter(this.adapter);
            // Cleared first so that a repeated initView does not append duplicate entries.
            this.fileList.clear();
            // listFiles returns null when the path is not a readable directory, and then the list
            // simply stays empty.
            File[] listFiles = this.dir.listFiles();
            if (listFiles != null) {
                SortSelector sortSelector = new SortSelector(this, 5);
                // Entries are sorted once with the comparator and SortSelector, and the resulting
                // order is the order shown.
                for (Object o : ArraysKt.sortedWith(listFiles, new SortComparator(sortSelector, 4))) {
                    File file = (File) o;

                    // default icon resource id
                    int i = 2131231245;
                    int n = 0;
                    // Directories skip type detection and keep the default icon and type id 0.
                    if (!file.isDirectory()) {

                        // Every type is scanned with no break, so if two types claim the same
                        // extension the last one in allTypes wins.
                        Iterator it = DocTypes.allTypes.iterator();
                        DocType found = this.docType;
                        while (it.hasNext()) {
                            DocType type = (DocType) it.next();
                            if (type.getExtensionFile().contains(FilesKt.getExtension(file))) {
                                found = type;
                            }
                        }
                        DocType docType = found;
                        // found is null when no type matches and the folder is not ZIP. Then the
                        // file keeps the default icon and id 0. For "a.pdf" matched by a type,
                        // that type's icon, when set, and its id are used instead.
                        if (docType != null) {
                            Integer iconId = docType.getIconFileId();
                            i = iconId != null ? iconId : i;
                            n = docType.getId();
                        }

                    }
                    String str = file.getPath();
                    CommonUtilsKt.checkNotNullWithName(str, "getPath(...)");
                    String name = file.getName();
                    CommonUtilsKt.checkNotNullWithName(name, "getName(...)");
                    // The last-modified time fills both timestamp fields. The age in days comes
                    // from DocScanner for the file.
                    this.fileList.add(new DocFile(str, name, file.lastModified(), file.lastModified(), Integer.valueOf(i), false, n, false, Integer.valueOf(DocScanner.getDaysSinceModified(file)), 0.0f, 130368));
                }
            }
            ArrayList arrayList2 = this.fileList;
            FolderItemAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setData(arrayList2, adapter.grid);
                // The empty-state view is only made visible here; it is not hidden when files
                // exist.
                if (this.fileList.isEmpty()) {
                    ConstraintLayout layout = getBinding().noFile.layout;
                    CommonUtilsKt.checkNotNullWithName(layout, "getRoot(...)");
                    ViewUtils.visible(layout);
                    return;
                }
                return;
            }
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
        CommonUtilsKt.throwUninitializedProperty("folderFile");
        throw null;
    }

    @Override
    public void setupObservers(){
        // Binds the header buttons. Delete (action 0) opens the confirmation dialog with the
        // selection count, and share (action 1) shares the selected files.
        setupAdLayout(getBinding().btnBack, new ScreenInvoker(this, 19));
        getBinding().btnSelect.setOnClickListener(new ActionClickListener(this, 20));
        AppCompatTextView textView = getBinding().btnDelete;
        CommonUtilsKt.checkNotNullWithName(textView, "btnDelete");
        ViewUtils.setOnSafeClick(textView, new FolderActionListener(this, 0));
        AppCompatTextView shareButton = getBinding().btnShare;
        CommonUtilsKt.checkNotNullWithName(shareButton, "btnShare");
        ViewUtils.setOnSafeClick(shareButton, new FolderActionListener(this, 1));
    }

    @Override
    public void setupListeners() {}

    /**
     * Item click handler: opens FileRenameDialog for the tapped DocFile, passed under
     * "arg_doc_file".
     */
    @Override
    public void onFileClick(DocFile docFile) {
        FileRenameDialog fileRenameDialog = new FileRenameDialog();
        fileRenameDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
        fileRenameDialog.show(this.getChildFragmentManager(), "fileRenameDialog");
    }

    /**
     * Opens HiddenVaultDialog with only the file's path, under "bundle_path".
     */
    @Override
    public void onFileRenamed(DocFile docFile) {
        String path = docFile.getFile();
        CommonUtilsKt.checkNotNullParameter(path, "path");
        HiddenVaultDialog hiddenDialog = new HiddenVaultDialog();
        hiddenDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("bundle_path", path)));
        hiddenDialog.show(this.getChildFragmentManager(), "hiddenDialog");
    }

    /**
     * Opens InformationDialog for the given file.
     */
    @Override
    public void onFileRemoved(DocFile file) {
        InformationDialog informationDialog = new InformationDialog();
        informationDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_doc_file", file)));
        informationDialog.show(this.getChildFragmentManager(), "informationDialog");
    }

    /**
     * The detail dialog opens only when the flag is true. The item is always deselected and its
     * row redrawn.
     */
    @Override
    public void onFileOptionChanged(DocFile file, int position, boolean shouldShowFolder) {
        if (shouldShowFolder) {
            DocFileDetailDialog detailDialog = new DocFileDetailDialog();
            detailDialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("arg_doc_file", file)));
            detailDialog.show(this.getChildFragmentManager(), "detailDialog");
        }
        file.setIsSelected(false);
        FolderItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        } else {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
    }

    /**
     * Deletes every selected file from disk and from fileList, then rebuilds the list. Each
     * failure is reported on its own and does not stop the rest.
     */
    @Override
    public void onDismiss() {
        FolderItemAdapter adapter = this.adapter;
        if (adapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
        int index = 0;
        // index only counts iterations; the overflow check guards the counter, not the files.
        for (Object obj : adapter.getSelectedFiles()) {
            int index2 = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DocFile docFile = (DocFile) obj;
            try {
                // keeps the IOException handler below valid
                if (false) {
                    throw (IOException) null;
                }
                File file = new File(docFile.getFile());
                // Directories are removed with their whole contents. A false result from either
                // delete path is turned into an IOException so that one catch reports both cases.
                if (file.isDirectory()) {
                    if (FilesKt.deleteRecursively(file)) {
                        this.fileList.remove(docFile);
                    } else {
                        throw new IOException();
                    }
                } else if (file.delete()) {
                    this.fileList.remove(docFile);
                } else {
                    throw new IOException();
                }
            } catch (IOException e) {
                String string = getString(R.string.not_delete_file_s, docFile.getFileName());
                CommonUtilsKt.checkNotNullWithName(string, "getString(...)");
                Toast.makeText(requireActivity(), string, 0).show();
            }
            index = index2;
        }
        FolderItemAdapter adapter2 = this.adapter;
        if (adapter2 != null) {
            // Rebinding before refreshSelectionUi lets the selection counts and empty state
            // reflect the remaining files.
            adapter2.setData(this.fileList, adapter2.grid);
            refreshSelectionUi();
            // Tells other screens, such as the folder list, that files were removed so they can
            // recount.
            EventBusHolder.getDefault().post(new RemoveMultipleFilesEvent());
            return;
        }
        CommonUtilsKt.throwUninitializedProperty("adapter");
        throw null;
    }

    /**
     * Recomputes all selection-dependent UI from the adapter state: header icon, select-all label,
     * title, option bar and empty state.
     */
    public void refreshSelectionUi() {
        FolderItemAdapter adapter = this.adapter;
        if (adapter == null) {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
        // In selection mode the select-all button shows and the back icon becomes a close icon;
        // outside it both revert.
        if (adapter.selectionMode) {
            TextView button = getBinding().btnSelect;
            CommonUtilsKt.checkNotNullWithName(button, "btnSelect");
            ViewUtils.visible(button);
            getBinding().ivback.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_close));
        } else {
            TextView button2 = getBinding().btnSelect;
            CommonUtilsKt.checkNotNullWithName(button2, "btnSelect");
            ViewUtils.gone(button2);
            getBinding().ivback.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_back));
        }
        FolderItemAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
        // selectable ends true only when every item in dataSnapshot is selected, and an empty
        // snapshot counts as all selected. One unselected item sets it to false and ends the scan.
        ArrayList<DocFile> arrayList = adapter2.dataSnapshot;
        if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
            adapter2.selectable = true;
        } else {
            adapter2.selectable = true;
            Iterator<DocFile> it = arrayList.iterator();
            while (it.hasNext()) {
                if (!it.next().isSelected()) {
                    adapter2.selectable = false;
                    break;
                }
            }
        }
        // When all items are selected the button offers to unselect all; otherwise it offers to
        // select all.
        if (adapter2.selectable) {
            getBinding().btnSelect.setText(getString(R.string.un_select_all));
        } else {
            getBinding().btnSelect.setText(getString(R.string.all_select));
        }
        FolderItemAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        } else if (adapter3.getSelectedFiles().size() == 0) {
            FolderItemAdapter adapter4 = this.adapter;
            if (adapter4 == null) {
                CommonUtilsKt.throwUninitializedProperty("adapter");
                throw null;
            } else if (!adapter4.selectionMode) {
                getBinding().tvTitleScreen.setText(this.title);
            } else {
                String string = getString(R.string.selected);
                FolderItemAdapter adapter5 = this.adapter;
                if (adapter5 == null) {
                    CommonUtilsKt.throwUninitializedProperty("adapter");
                    throw null;
                }
                getBinding().tvTitleScreen.setText(string + " (" + adapter5.getSelectedFiles().size() + ")");
            }
        } else {
            String string2 = getString(R.string.selected);
            FolderItemAdapter adapter6 = this.adapter;
            if (adapter6 == null) {
                CommonUtilsKt.throwUninitializedProperty("adapter");
                throw null;
            }
            // For example, three selected files give the title "<selected string> (3)".
            getBinding().tvTitleScreen.setText(string2 + " (" + adapter6.getSelectedFiles().size() + ")");
        }
        FolderItemAdapter adapter7 = this.adapter;
        if (adapter7 == null) {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        } else if (adapter7.getSelectedFiles().size() == 0) {
            LinearLayoutCompat layout = getBinding().lnGroupOption;
            CommonUtilsKt.checkNotNullWithName(layout, "lnGroupOption");
            ViewUtils.gone(layout);

        } else {
            LinearLayoutCompat layout2 = getBinding().lnGroupOption;
            CommonUtilsKt.checkNotNullWithName(layout2, "lnGroupOption");
            ViewUtils.visible(layout2);
        }
        // Runs last so that an empty list overrides the settings above: the select button is
        // hidden and the plain title restored.
        if (this.fileList.isEmpty()) {
            ConstraintLayout layout3 = getBinding().noFile.getLayout();
            CommonUtilsKt.checkNotNullWithName(layout3, "getRoot(...)");
            ViewUtils.visible(layout3);
            TextView button3 = getBinding().btnSelect;
            CommonUtilsKt.checkNotNullWithName(button3, "btnSelect");
            ViewUtils.gone(button3);
            getBinding().tvTitleScreen.setText(this.title);
        }
    }

    /**
     * Handles a single-file removal made elsewhere. The DocFile is removed from fileList by
     * equality, and the list and selection UI are rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveFile(RemoveFileEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        this.fileList.remove(event.docFile);
        FolderItemAdapter adapter = this.adapter;
        if (adapter != null) {
            ArrayList arrayList = this.fileList;
            adapter.setData(arrayList, adapter.grid);
            refreshSelectionUi();
            // Re-posted so that listeners of the multi-file event, such as the folder list, also
            // recount.
            EventBusHolder.getDefault().post(new RemoveMultipleFilesEvent());
            return;
        }
        CommonUtilsKt.throwUninitializedProperty("adapter");
        throw null;

    }

    /**
     * Some DocFile was modified elsewhere. Every row is redrawn because the event does not
     * identify which item changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onUpdateDocFile(UpdateModifyDocFileEvent event) {
        CommonUtilsKt.checkNotNullParameter(event, "event");
        FolderItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            CommonUtilsKt.throwUninitializedProperty("adapter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
