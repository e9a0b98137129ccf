/*
 * Decides the detail screen's scroll-to-top button from the list's scroll direction. onScrolled
 * stores each vertical delta in the activity's selectedIndex, and onScrollStateChanged reads it
 * when the list goes idle, so the two callbacks share that field through the activity.
 */
package scan;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned.feature.detail.ImageDetailActivity;

import app.databinding.ImageDetailBinding;
import views.ViewUtils;

/** Shows ImageDetailActivity's scroll-to-top button while scrolling up, hides it otherwise. */
public final class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final ImageDetailActivity activity;

    public DetailScrollListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When scrolling stops, the button hides only if the last vertical delta was 0.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.selectedIndex == 0) {
            ViewUtils.hide(((ImageDetailBinding) activity.getBinding()).btnTop);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The stored delta is what the idle check reads later. For example, dy -12 shows the
        // button and stores -12, so the next idle leaves it shown. A call with dy 0 stores 0 and
        // changes nothing here, but the next idle then hides the button.
        activity.selectedIndex = dy;
        if (dy > 0) {
            ViewUtils.hide(((ImageDetailBinding) activity.getBinding()).btnTop);
        } else if (dy < 0) {
            ViewUtils.show(((ImageDetailBinding) activity.getBinding()).btnTop);
        }
    }
}
