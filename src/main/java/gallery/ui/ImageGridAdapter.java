/*
 * Shows a list of Image pages as a reorderable grid, with a normal mode for dragging and removing
 * and a selection mode for picking items. onBindViewHolder switches visibility and backgrounds on
 * the selectionMode flag and on each image's select and inDrag flags. It also attaches per-cell
 * ItemClickListener, ItemLongClickListener and remove actions. The draggable-item library calls
 * onCheckCanStartDrag, onGetItemDraggableRange, onMoveItem and onItemDragFinished in turn. The
 * move reorders the images list in place, and the finish clears the drag flag, invokes dragManager
 * and rebinds every cell.
 */
package gallery.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.bumptech.glide.Glide;
import com.documentreader.documentviewer.office.R;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.dialog.scan.ScanItemCheckListener;
import app.dialog.scan.ScanToolbarActionListener;
import app.ui2.ItemClickAction;
import app.util.CommonUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;
import views.ViewUtils;

public final class ImageGridAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {
    /**
     * Backing list; nothing in this class adds to it, and drag moves reorder it in place.
     */
    public final ArrayList images;
    public boolean selectionMode;
    public final Function0 dragManager;
    public final Function2 longClickListener;
    public final Function2 itemListener;
    public boolean dirty;
    public final Function2 clickListener;

    /**
     * Returns a new list of the images whose select flag is set, in current grid order; it is
     * empty when nothing is selected.
     */
    public final ArrayList getSelectedImages() {
        Object selected;
        ArrayList arrayList = new ArrayList();
        final Iterator iterator = this.images.iterator();
        while (iterator.hasNext()) {
            selected = iterator.next();
            if (((Image) selected).isSelect()) {
                arrayList.add(selected);
            }
        }
        return arrayList;
    }

    /**
     * Entering or leaving selection mode clears every select flag. It then rebinds all cells, so
     * drag handles, remove buttons and check boxes swap visibility.
     */
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        final Iterator iterator = this.images.iterator();
        while (iterator.hasNext()) {
            ((Image) iterator.next()).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * The first three listeners become the long-click, item and click callbacks, and the toolbar
     * listener becomes dragManager, which runs after each drag ends.
     */
    public ImageGridAdapter(ScanItemCheckListener scanItemCheckListener, ScanItemCheckListener scanItemCheckListener2, ScanItemCheckListener scanItemCheckListener3, ScanToolbarActionListener scanToolbarActionListener) {
        super();
        this.images = new ArrayList();
        this.longClickListener = scanItemCheckListener;
        this.itemListener = scanItemCheckListener2;
        this.clickListener = scanItemCheckListener3;
        this.dragManager = scanToolbarActionListener;
        // Ids come from getItemId, so each Image id is expected to be unique and to stay fixed
        // while items move.
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final long getItemId(int position) {
        return ((Image) this.images.get(position)).getId();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommonUtilsKt.checkNotNullParameter(viewHolder, "holder");
        final GridItemViewHolder gridItemViewHolder = (GridItemViewHolder)viewHolder;
        Context context = gridItemViewHolder.itemView.getContext();
        Object object = this.images.get(position);
        CommonUtilsKt.checkNotNullWithName(object, "get(...)");
        Image image = (Image)object;
        // The page label is one-based: position 0 shows "1".
        int i = position + 1;
        final StringBuilder sb = new StringBuilder();
        Log.d("TAG", sb.append("xxxxxxxxx2:").append(position).append(" ").toString());
        gridItemViewHolder.checkBox.setSelected(image.isSelect());
        // Selection mode hides the drag and remove controls and colours the container and page
        // text by select state.
        if (this.selectionMode) {
            ViewUtils.hide(gridItemViewHolder.dragHandle);
            ViewUtils.hide(gridItemViewHolder.removeButton);
            ViewUtils.show(gridItemViewHolder.checkBox);
            if (image.isSelect()) {
                gridItemViewHolder.container.setBackgroundResource(R.drawable.bg_item_selected_1);
                gridItemViewHolder.pageNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                gridItemViewHolder.container.setBackgroundResource(R.drawable.bg_item_default);
                gridItemViewHolder.pageNumber.setTextColor(ContextCompat.getColor(context, R.color.pr9));
            }
        } else {
            ViewUtils.show(gridItemViewHolder.dragHandle);
            ViewUtils.show(gridItemViewHolder.removeButton);
            ViewUtils.hide(gridItemViewHolder.checkBox);
            // In normal mode the item view background marks an image being dragged. Otherwise
            // resource 0 clears it and the container gets the default background.
            if (image.isInDrag()) {
                gridItemViewHolder.itemView.setBackgroundResource(R.drawable.bg_item_drag);
            } else {
                gridItemViewHolder.itemView.setBackgroundResource(0);
                gridItemViewHolder.container.setBackgroundResource(R.drawable.bg_item_default);
            }
        }
        Glide.with(context).load(image.getUrl()).into(gridItemViewHolder.thumbnail);
        gridItemViewHolder.pageNumber.setText(String.valueOf(i));
        // Listeners capture the position at bind time, and the full rebind in onItemDragFinished
        // refreshes them after a move.
        gridItemViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, image, position, 0));
        gridItemViewHolder.thumbnail.setOnLongClickListener(new ItemLongClickListener(this, image, position));
        ViewUtils.setClick(gridItemViewHolder.removeButton, new ItemClickAction(this, image, position, 3));
    }

    @Override
    public final boolean onCheckCanDrop( int toPosition,  int toPosition2) {
        // Any drop target is accepted.
        return true;
    }

    // Dragging may only start from a touch inside the drag handle.
    @Override
    public final boolean onCheckCanStartDrag(RecyclerView.ViewHolder viewHolder, int i, int i2, int i3) {
        CommonUtilsKt.checkNotNullParameter(viewHolder, "holder");
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) viewHolder;
        int width = gridItemViewHolder.dragHandle.getWidth();
        int height = gridItemViewHolder.dragHandle.getHeight();
        int left = gridItemViewHolder.dragHandle.getLeft();
        int top = gridItemViewHolder.dragHandle.getTop();
        // Touch x (i2) and y (i3) must fall inside the handle, with left and top inclusive and
        // right and bottom exclusive. For a handle with left 10 and width 40, x 49 can start a
        // drag and x 50 cannot.
        if (i2 < left || i2 >= width + left || i3 < top || i3 >= height + top) {
            return false;
        }
        return true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CommonUtilsKt.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_scan_grid, viewGroup, false);
        CommonUtilsKt.checkNotNullWithName(inflate, "inflate(...)");
        return new GridItemViewHolder(inflate);
    }

    @Override
    public final ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder viewHolder, int position) {
        CommonUtilsKt.checkNotNullParameter(viewHolder, "holder");
        final GridItemViewHolder gridItemViewHolder = (GridItemViewHolder)viewHolder;
        Object object = this.images.get(position);
        CommonUtilsKt.checkNotNullWithName(object, "get(...)");
        Image image = (Image)object;
        // The drag is marked in the view and on the model, so later binds keep the drag
        // background. Returning null leaves the draggable range unrestricted.
        gridItemViewHolder.itemView.setBackgroundResource(R.drawable.bg_item_drag);
        image.setInDrag(true);
        return null;
    }

    @Override
    public final void onItemDragFinished(int i, int i2, boolean z) {
        // i2 is the final position, where the moved image now sits. Its drag flag is cleared there
        // before dragManager runs and the whole grid rebinds.
        Object object = this.images.get(i2);
        CommonUtilsKt.checkNotNullWithName(object, "get(...)");
        ((Image)object).setInDrag(false);
        this.dragManager.invoke();
        notifyDataSetChanged();
    }

    @Override
    public final void onItemDragStarted(int position) {
    }

    // Moves the item one step at a time towards its new position.
    @Override
    public final void onMoveItem(int value, int value2) {
        Log.d("TAG", "xxxxxxxxx3:" + value + " ");
        final ArrayList images = this.images;
        int value3;
        int value4;
        // A forward move swaps adjacent pairs upward, which carries the item to value2 and shifts
        // the items between back by one. For a move from 1 to 3, A B C D becomes A C D B.
        if (value < value2) {
            value3 = value;
            value4 = value2;
            while (value3 < value4) {
                int value7 = value3 + 1;
                Collections.swap(images, value3, value7);
                value3 = value7;
            }
        } else {
            // A backward move swaps downward from value until the item reaches value2. For a move
            // from 3 to 1, A B C D becomes A D B C. When value equals value2, value3 exceeds value
            // and nothing moves.
            value3 = value2 + 1;
            if (value3 > value) {
            } else {
                value4 = value;
                while (true) {
                    int value8 = value4 - 1;
                    Collections.swap(images, value4, value8);
                    if (value4 == value3) {
                        break;
                    }
                    value4 = value8;
                }
            }
        }
    }
}
