/*
 * Base for list screens that show DocFile entries. Subclasses supply setupViews, which onCreate
 * runs, and refreshList, which the EventBus handlers call when files are removed or recent items
 * change. The FileActionListener callbacks each open a dialog or fragment through
 * DocumentUtils.launchInActivityScope. The optional favAdapter is patched in place for removals,
 * replacements and favourite updates, and its VIP state is refreshed on each resume. Every handler
 * checks favAdapter for null, and the @Subscribe methods run on the main thread.
 */
package com.zalvifen.fileviewer.reader.common;

import android.os.Bundle;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.ui.DocFileAdapter;

import app.dialogs.DocFileDetailDialog;
import app.dialogs.FileActionListener;
import app.dialogs.FileRenameDialog;
import app.dialogs.HiddenVaultDialog;
import app.dialogs.InformationDialog;

import app.context.AppContextHolder;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui2.DocListAdapter;

import events.RemoveFileEvent;
import events.RemoveMultipleFilesEvent;
import events.UpdateFavEvent;
import events.UpdateModifyDocFileEvent;
import events.UpdateRecentEvent;

import app.launch.DocumentUtils;

import app.support.AppCallbacks;

public abstract class BaseListFileActivity<T extends ViewBinding> extends AppActivity<T> implements FileActionListener {

    /**
     * Owned and assigned by the subclass; until then it is null and every use below skips it.
     */
    public DocFileAdapter favAdapter;

    public int selectedIndex;

    /**
     * Called after single removals, multiple removals and recent-list updates, so it must rebuild
     * whatever list the subclass shows.
     */
    public abstract void refreshList();

    /**
     * Runs once from onCreate, after super.onCreate has returned.
     */
    public abstract void setupViews();

    @Override
    public final boolean isResultScreen() {
        return true;
    }

    @Override
    public final void onFileClick(DocFile file) {
        int dialogId = 0;
        DocumentUtils.launchInActivityScope(this, FileRenameDialog.newInstance(file));
    }

    @Override
    public final void onFileOptionChanged(DocFile file, int options, boolean fromContextMenu) {
        // Selection is cleared on every option change, whether or not a dialog opens afterwards.
        file.setIsSelected(false);
        if (fromContextMenu) {
            int dialogId = 0;
            DocumentUtils.launchInActivityScope(this, DocFileDetailDialog.Companion.newInstance(file));
        }
    }

    @Override
    public final void onFileRemoved(DocFile file) {
        int dialogId = 0;
        DocumentUtils.launchInActivityScope(this, AppCallbacks.Companion.newDocFileFragment(file));
    }

    @Override
    public final void onFileRenamed(DocFile file) {
        int dialogId = 0;
        DocumentUtils.launchInActivityScope(this, HiddenVaultDialog.newInstance(file.getFile()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(RemoveFileEvent event) {
        // The single file is taken out of the adapter directly, then the subclass list is rebuilt.
        if (this.favAdapter != null) {
            this.favAdapter.removeItem(event.docFile);
        }
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(RemoveMultipleFilesEvent event) {
        // For multiple removals only refreshList runs; favAdapter is not touched here.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read once into a local so the null check and the refresh use the same reference.
        DocFileAdapter adapter = this.favAdapter;
        if (adapter != null) {
            DocListAdapter.refreshVipState(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateRecentEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(UpdateModifyDocFileEvent event) {
        if (this.favAdapter != null) {
            // Swaps the old entry for the new one in place; no refreshList follows.
            this.favAdapter.replaceItem(event.oldFile, event.docFile);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(UpdateFavEvent event) {
        if (this.favAdapter != null) {
            this.favAdapter.updateFile(event.docFile);
        }
    }
}
