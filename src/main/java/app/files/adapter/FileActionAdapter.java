/*
 * Shows a grid of DocFile items, one item_file_detail_grid cell per file, using the item list that
 * DocListAdapter keeps in dataSnapshot. createAdViewHolder finds the cell's six child views and
 * wraps them in a Cell. bindItem then fills that Cell for one file: its name, a thumbnail loaded
 * from the file path, and its favourite and selected states. It also shows either the select
 * button or the more button, depending on isSelectionMode. Each bind attaches fresh click and
 * long-click listeners that carry the file, its position and a kind code.
 */
package app.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import java.io.File;
import java.util.ArrayList;

import app.ui2.DocListAdapter;
import kotlin.jvm.functions.Function1;
import views.ViewUtils;

/**
 * The grid of files (feature.multiimage.PageNumberHandler; ActionClickListener names it
 * FileGridAdapter): one item_file_detail_grid cell per DocFile, with its thumbnail, name and
 * favourite mark. A tap goes to clickListener, the more/favourite button to menuListener, a long
 * press to selectListener (ItemClickListener, LongClickListener type 2). In selection mode each
 * cell shows its select mark instead of the more button.
 */
public final class FileActionAdapter extends DocListAdapter {

    /** A tap on a cell. */
    public interface ClickListener {
        void onItemClick(DocFile file, int position);
    }

    /** The cell's more (favourite) button. */
    public interface MenuListener {
        void onItemAction(DocFile file, Integer position, View view);
    }

    public final ClickListener clickListener;
    public final MenuListener menuListener;
    public final Function1 selectListener;
    /**
     * Read only in bindItem, so a change shows up in a cell only when that cell is bound again.
     */
    public boolean isSelectionMode;

    public FileActionAdapter(ClickListener clickListener, MenuListener menuListener, Function1 selectListener) {
        // Starts with an empty list.
        super(new ArrayList(), false);
        this.clickListener = clickListener;
        this.menuListener = menuListener;
        this.selectListener = selectListener;
    }

    /** The files shown (the list last given to setData). */
    public final ArrayList<DocFile> getItems() {
        return this.dataSnapshot;
    }

    /** The files whose selected flag is set, in list order. */
    public final ArrayList<DocFile> getSelectedItems() {
        // Builds a new list on each call, so changes the caller makes to it leave the adapter's
        // list alone. It is empty when no file is selected.
        ArrayList<DocFile> selected = new ArrayList<>();
        for (DocFile file : this.dataSnapshot) {
            if (file.isSelected()) {
                selected.add(file);
            }
        }
        return selected;
    }

    @Override
    public final ViewBinding createAdViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_detail_grid, parent, false);
        // id always holds the ID of the view being looked up. So when the chain falls through, it
        // names the first missing view. For example, if img_doc is absent, id is still
        // R.id.img_doc when the exception is built.
        int id = R.id.btn_more;
        FrameLayout btnMore = ViewBindings.findChildViewById(view, id);
        if (btnMore != null) {
            id = R.id.btnSelect;
            FrameLayout btnSelect = ViewBindings.findChildViewById(view, id);
            if (btnSelect != null) {
                id = R.id.img_doc;
                RoundedImageView imgDoc = ViewBindings.findChildViewById(view, id);
                if (imgDoc != null) {
                    id = R.id.img_favorite;
                    AppCompatImageView imgFavorite = ViewBindings.findChildViewById(view, id);
                    if (imgFavorite != null) {
                        id = R.id.layout_selected;
                        FrameLayout layoutSelected = ViewBindings.findChildViewById(view, id);
                        if (layoutSelected != null) {
                            id = R.id.tev_name;
                            TextView tevName = ViewBindings.findChildViewById(view, id);
                            if (tevName != null) {
                                return new Cell(view, btnMore, btnSelect, imgDoc, imgFavorite, layoutSelected, tevName);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void bindItem(ViewBinding binding, Object item, int position, Context context) {
        Cell cell = (Cell) binding;
        DocFile file = (DocFile) item;
        cell.tevName.setText(file.getFileName());
        // The thumbnail is loaded from the file's path on disk into imgDoc.
        Glide.with(context).load(new File(file.getFile())).into(cell.imgDoc);
        // The favourite and selected flags are shown through the activated state of their views.
        cell.imgFavorite.setActivated(file.isFavorite());
        // Set even while btnSelect is hidden, so the mark is already correct when selection mode
        // shows the button.
        cell.btnSelect.setActivated(file.isSelected());
        // Exactly one of btnSelect and btnMore is visible in a bound cell.
        if (this.isSelectionMode) {
            ViewUtils.show(cell.btnSelect);
            ViewUtils.hide(cell.btnMore);
        } else {
            ViewUtils.hide(cell.btnSelect);
            ViewUtils.show(cell.btnMore);
        }
        // The selected overlay follows only the file's flag, not isSelectionMode.
        if (file.isSelected()) {
            ViewUtils.show(cell.layoutSelected);
        } else {
            ViewUtils.hide(cell.layoutSelected);
        }
        // Listeners are replaced on every bind, so a recycled cell reports the file and position
        // of its latest bind, not an earlier one. Kind 0 is the cell tap, kind 1 the more button,
        // and kind 2 the long press.
        cell.root.setOnClickListener(new ItemClickListener(this, file, position, 0));
        cell.btnMore.setOnClickListener(new ItemClickListener(this, file, position, 1));
        cell.root.setOnLongClickListener(new LongClickListener(this, file, 2));
    }

    /** The views of one item_file_detail_grid cell. */
    public static final class Cell implements ViewBinding {
        public final View root;
        public final FrameLayout btnMore;
        public final FrameLayout btnSelect;
        public final RoundedImageView imgDoc;
        public final AppCompatImageView imgFavorite;
        public final FrameLayout layoutSelected;
        public final TextView tevName;

        public Cell(View root, FrameLayout btnMore, FrameLayout btnSelect, RoundedImageView imgDoc, AppCompatImageView imgFavorite, FrameLayout layoutSelected, TextView tevName) {
            this.root = root;
            this.btnMore = btnMore;
            this.btnSelect = btnSelect;
            this.imgDoc = imgDoc;
            this.imgFavorite = imgFavorite;
            this.layoutSelected = layoutSelected;
            this.tevName = tevName;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
