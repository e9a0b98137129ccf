/*
 * Holds the child views of one grid cell inflated from item_file_scan_grid, as a view holder that
 * the draggable-item library can track during drags. The constructor looks each view up by id once
 * and passes every lookup through a not-null check. ImageGridAdapter can then bind and hit-test
 * these fields directly.
 */
package gallery.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.documentreader.documentviewer.office.R;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import app.util.CommonUtilsKt;

public final class GridItemViewHolder extends AbstractDraggableItemViewHolder {
    /**
     * ImageGridAdapter only lets a drag start from a touch inside this view's bounds.
     */
    public final ImageView dragHandle;
    /**
     * Its background shows the selected or default state.
     */
    public final ConstraintLayout container;
    /**
     * Shown only outside selection mode.
     */
    public final ImageView removeButton;
    public final TextView pageNumber;
    public final ImageView thumbnail;
    /**
     * Its selected state mirrors the image's select flag, and it is visible only in selection
     * mode.
     */
    public final ImageView checkBox;

    public GridItemViewHolder(View view) {
        super(view);
        View findViewById;
        findViewById = view.findViewById(R.id.ivPressDrag);
        CommonUtilsKt.checkNotNullWithName(findViewById, "findViewById(...)");
        this.dragHandle = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.csl);
        CommonUtilsKt.checkNotNullWithName(findViewById, "findViewById(...)");
        this.container = (ConstraintLayout) findViewById;
        findViewById = view.findViewById(R.id.ivRemove);
        CommonUtilsKt.checkNotNullWithName(findViewById, "findViewById(...)");
        this.removeButton = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.tvPage);
        CommonUtilsKt.checkNotNullWithName(findViewById, "findViewById(...)");
        this.pageNumber = (TextView) findViewById;
        findViewById = view.findViewById(R.id.image);
        CommonUtilsKt.checkNotNullWithName(findViewById, "findViewById(...)");
        this.thumbnail = (ImageView) findViewById;
        findViewById = view.findViewById(R.id.ivCheck);
        CommonUtilsKt.checkNotNullWithName(findViewById, "findViewById(...)");
        this.checkBox = (ImageView) findViewById;
    }
}
