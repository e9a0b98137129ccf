package feature.multiimage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

import app.concurrent.FragmentNavigator;
import databinding.FragmentMultiImageBinding;
import app.dialogs.DismissCallback;
import app.documents.DeleteDocFile;
import app.documents.DocScanner;
import app.file.FileActions;
import app.files.adapter.FileActionAdapter;
import app.handlers.ActionClickListener;
import app.ui.adapters.ClickActionHandler;
import kotlin.Unit;
import views.ViewUtils;

/**
 * The grid of one type's files (screenshots unless "bundle_type_id" names another DocType id),
 * under the name that HiltFragment's injection and FileListActionHandler use; ClickActionHandler
 * calls it GridFilesFragment and ActionClickListener MultiImageGridFragment (the same screen).
 * A tap opens the file (FileListActionHandler 1), a long press starts selection (0), the delete
 * button asks through DeleteFileDialog (2), whose confirm comes back to onDismiss; the more
 * button toggles the favourite (ClickActionHandler), select-all is ActionClickListener 23.
 * Built on the fragment_multi_image layout: tvSave is the delete button.
 */
public final class PageNumberHandler extends HiltFragment<FragmentMultiImageBinding> implements DismissCallback {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_SPAN = 3;
    /** The DocType id of the files shown (6: screenshots). */
    public static final String ARG_TYPE_ID = "bundle_type_id";

    public FileActionAdapter adapterGrid;
    public boolean selectMode;
    public int typeId = 6;

    @Override
    public final FragmentMultiImageBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_multi_image, null, false);
        int id = R.id.btn_back;
        FrameLayout btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(view, id);
            if (layoutTitle != null) {
                id = R.id.rcvFeature;
                RecyclerView rcvFeature = ViewBindings.findChildViewById(view, id);
                if (rcvFeature != null) {
                    id = R.id.tvSave;
                    TextView tvSave = ViewBindings.findChildViewById(view, id);
                    if (tvSave != null) {
                        id = R.id.tvSelectAll;
                        TextView tvSelectAll = ViewBindings.findChildViewById(view, id);
                        if (tvSelectAll != null) {
                            id = R.id.tvShare;
                            TextView tvShare = ViewBindings.findChildViewById(view, id);
                            if (tvShare != null) {
                                id = R.id.tvTitleScreen;
                                TextView tvTitleScreen = ViewBindings.findChildViewById(view, id);
                                if (tvTitleScreen != null) {
                                    return new FragmentMultiImageBinding((ConstraintLayout) view, btnBack, layoutTitle, rcvFeature, tvSave, tvSelectAll, tvShare, tvTitleScreen);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getInt(ARG_TYPE_ID, typeId);
        }
        FragmentMultiImageBinding binding = getBinding();
        binding.tvTitleScreen.setText(getString(R.string.screenshot));
        binding.tvSave.setText(getString(R.string.btn_delete_s));
        binding.tvShare.setText(getString(R.string.share));
        FileListActionHandler open = new FileListActionHandler(this, 1);
        ClickActionHandler favorite = new ClickActionHandler(this, 6);
        adapterGrid = new FileActionAdapter(
                (file, position) -> open.invoke(file),
                (file, position, view) -> favorite.invoke(file, position),
                new FileListActionHandler(this, 0));
        binding.rcvFeature.setLayoutManager(new GridLayoutManager(requireContext(), DEFAULT_SPAN));
        binding.rcvFeature.setAdapter(adapterGrid);
        loadFiles();
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupObservers() {
        FragmentMultiImageBinding binding = getBinding();
        binding.btnBack.setOnClickListener(v -> FragmentNavigator.popFragment(this));
        binding.tvSelectAll.setOnClickListener(new ActionClickListener(this, 23));
        ViewUtils.setSafeClickListener(binding.tvSave, new FileListActionHandler(this, 2));
        ViewUtils.setSafeClickListener(binding.tvShare, view -> {
            ArrayList<File> files = new ArrayList<>();
            for (DocFile file : adapterGrid.getSelectedItems()) {
                files.add(new File(file.getFile()));
            }
            FileActions.shareFiles(requireContext(), files);
            return Unit.INSTANCE;
        });
    }

    /** The scanner's files of this screen's type, newest list each time; selection is cleared. */
    public final void loadFiles() {
        ArrayList<DocFile> files = new ArrayList<>();
        for (DocFile file : DocScanner.files) {
            if (file.getIdType() == typeId) {
                file.setIsSelected(false);
                files.add(file);
            }
        }
        selectMode = false;
        adapterGrid.isSelectionMode = false;
        adapterGrid.setData(files, false);
        updateSelectionState();
    }

    /**
     * Follows the selection: selection mode ends when nothing is selected (and starts when the
     * adapter was switched to it with something selected); delete and share work only on a
     * selection; the select-all label offers the opposite of the current state.
     */
    public final void updateSelectionState() {
        FileActionAdapter adapter = adapterGrid;
        int count = adapter.getSelectedItems().size();
        if (count == 0) {
            selectMode = false;
        } else if (adapter.isSelectionMode) {
            selectMode = true;
        }
        adapter.isSelectionMode = selectMode;
        FragmentMultiImageBinding binding = getBinding();
        boolean any = count > 0;
        binding.tvSave.setEnabled(any);
        binding.tvShare.setEnabled(any);
        binding.tvSave.setAlpha(any ? 1.0F : 0.3F);
        binding.tvShare.setAlpha(any ? 1.0F : 0.3F);
        boolean all = any && count == adapter.getItems().size();
        binding.tvSelectAll.setText(getString(all ? R.string.un_select_all : R.string.all_select));
        adapter.notifyDataSetChanged();
    }

    /** DeleteFileDialog confirmed: the selected files leave the disk and the scanner's lists. */
    @Override
    public final void onDismiss() {
        for (DocFile file : adapterGrid.getSelectedItems()) {
            new DeleteDocFile(file, true, null).invokeSuspend(Unit.INSTANCE);
        }
        loadFiles();
    }
}
