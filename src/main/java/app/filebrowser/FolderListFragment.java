/*
 * Shows the predefined folder list from FolderFileDefaults in a MultiItemAdapter. The list is
 * refreshed on every resume and whenever a RemoveMultipleFilesEvent arrives, so folder sizes are
 * recounted after files are deleted elsewhere.
 */
package app.filebrowser;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.documentreader.documentviewer.office.R;

import app.databinding.FrameRecyclerBinding;

import app.dialogs.ActionDispatcher;

import app.filetools.FolderFileDefaults;

import adapter.MultiItemAdapter;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import androidx.viewbinding.ViewBindings;

import events.RemoveMultipleFilesEvent;

public final class FolderListFragment extends HiltListFragmentBase<FrameRecyclerBinding>{

    public MultiItemAdapter folderAdapter;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public FrameRecyclerBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_list_converted, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvFile);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rcvFile);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FrameRecyclerBinding((FrameLayout) view, recyclerView);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        folderAdapter = new MultiItemAdapter(3);
            folderAdapter.adLoader = new ActionDispatcher(this, 5);
            getBinding().recyclerView.setAdapter(folderAdapter);
    }


    /**
     * updateSizes runs first so that the folders handed to the adapter already carry the new
     * sizes. The adapter's current grid setting is kept.
     */
    private void updateFolderAdapter() {
        FolderFileDefaults.updateSizes();
        folderAdapter.setData(FolderFileDefaults.folders, folderAdapter.grid);

    }


    @Override
    public void setupObservers(){
    }

    /**
     * Delivered on the main thread because it touches the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveMutilFile(RemoveMultipleFilesEvent event) {
        updateFolderAdapter();
    }

    @Override
    public void setupListeners() {}

    @Override
    public void onResume() {
        super.onResume();
        updateFolderAdapter();
    }
}
