/*
 * Drives the btnTop button from RecyclerView scroll callbacks on the detail list. onScrolled
 * stores each vertical delta in the activity's selectedIndex and shows the button for upward
 * scrolls (negative delta) and hides it for downward ones. onScrollStateChanged hides the button
 * when scrolling stops, but only if the last stored delta was 0.
 */
package app.detail.handlers;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;

import app.databinding.FragmentDocDetailBinding;

import app.util.CommonUtilsKt;
import views.ViewUtils;

/**
 * Shows the scroll-to-top button while scrolling up and hides it otherwise.
 */
public final class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final DetailActivity activity;

    public DetailScrollListener(DetailActivity detailActivity) {
        super();
        this.activity = detailActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        CommonUtilsKt.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. After an upward scroll the last stored delta
        // is negative, so the button stays visible once scrolling stops.
        if (i == 0) {
            int companionVar = DetailActivity.Companion;
            DetailActivity detailActivity = this.activity;
            if (detailActivity.selectedIndex == 0) {
                AppCompatImageView btnTop = ((FragmentDocDetailBinding) detailActivity.getBinding()).btnTop;
                CommonUtilsKt.checkNotNullExpressionValue(btnTop, "btnTop");
                ViewUtils.hide(btnTop);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        CommonUtilsKt.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        int companionVar = DetailActivity.Companion;
        DetailActivity detailActivity = this.activity;
        // The delta is kept in selectedIndex for onScrollStateChanged. For example, dy = -12 shows
        // the button, dy = 8 hides it, and dy = 0 leaves it as it was.
        detailActivity.selectedIndex = i2;
        if (i2 > 0) {
            AppCompatImageView btnTop = ((FragmentDocDetailBinding) detailActivity.getBinding()).btnTop;
            CommonUtilsKt.checkNotNullExpressionValue(btnTop, "btnTop");
            ViewUtils.hide(btnTop);
        } else if (i2 < 0) {
            AppCompatImageView btnTop2 = ((FragmentDocDetailBinding) detailActivity.getBinding()).btnTop;
            CommonUtilsKt.checkNotNullExpressionValue(btnTop2, "btnTop");
            ViewUtils.show(btnTop2);
        }
    }
}
