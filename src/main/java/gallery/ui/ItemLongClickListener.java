/*
 * Long-press handler for an ImageGridAdapter cell. It switches the grid into selection mode and
 * reports the pressed image and its bind-time position to the adapter's longClickListener.
 */
package gallery.ui;

import android.view.View;

import com.zalvifen.fileviewer.reader.data.model.Image;

import app.util.CommonUtilsKt;
import kotlin.jvm.functions.Function2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ImageGridAdapter adapter;
    public final Image image;
    public final int position;

    public ItemLongClickListener(ImageGridAdapter adapter, Image image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ImageGridAdapter this$0;
        this$0 = this.adapter;
        CommonUtilsKt.checkNotNullParameter(this$0, "this$0");
        Image image = this.image;
        CommonUtilsKt.checkNotNullParameter(image, "$data");
        // Only a long press made outside selection mode acts. setSelectionMode clears every select
        // flag and rebinds before the callback runs.
        if (!this$0.selectionMode) {
            boolean z = true;
            this$0.setSelectionMode(z);
            Function2 itemActionListener = this$0.longClickListener;
            Image image2 = this.image;
            int position = this.position;
            itemActionListener.invoke(image2, position);
        }
        // Returning true consumes the long press, so no click follows it, even when selection mode
        // was already on.
        return true;
    }
}
