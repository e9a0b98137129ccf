/*
 * Shows the back-to-top button while the list scrolls up and hides it while it scrolls down. The
 * last vertical scroll delta is kept in the fragment's listState, and the idle callback reads it.
 */
package app.filelist;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentRecentBinding;
import views.ViewUtils;
import app.util.CommonUtilsKt;

public final class ScrollButtonListener extends RecyclerView.OnScrollListener {
    public final FileListFragment this$0;

    public ScrollButtonListener(FileListFragment fileListFragment) {
        super();
        this.this$0 = fileListFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        CommonUtilsKt.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView's idle state. The button is hidden at rest only when the last recorded
        // delta was 0.
        if (newState == 0) {
            FileListFragment fileListFragment = this.this$0;
            if (fileListFragment.listState == 0) {
                AppCompatImageView appCompatImageView = ((FragmentRecentBinding) fileListFragment.getBinding()).btnTop;
                CommonUtilsKt.checkNotNullWithName(appCompatImageView, "btnTop");
                ViewUtils.hide(appCompatImageView);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CommonUtilsKt.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        FileListFragment fileListFragment = this.this$0;
        // Recorded on every scroll, so the idle check sees the most recent delta.
        fileListFragment.listState = dy;
        // A positive dy (scrolling down) hides the button and a negative dy shows it. A dy of 0
        // leaves it unchanged.
        if (dy > 0) {
            AppCompatImageView appCompatImageView = ((FragmentRecentBinding) fileListFragment.getBinding()).btnTop;
            CommonUtilsKt.checkNotNullWithName(appCompatImageView, "btnTop");
            ViewUtils.hide(appCompatImageView);
        } else if (dy < 0) {
            AppCompatImageView appCompatImageView2 = ((FragmentRecentBinding) fileListFragment.getBinding()).btnTop;
            CommonUtilsKt.checkNotNullWithName(appCompatImageView2, "btnTop");
            ViewUtils.show(appCompatImageView2);
        }
    }
}
