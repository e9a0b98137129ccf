package toolbar;

import android.view.View;

import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;

import app.databinding.FragmentDocDetailBinding;

/**
 * The back-to-top button of a list screen: scrolls the list to its first row. Kind 1 is the
 * detail list.
 */
public final class ScrollTopClickListener implements View.OnClickListener {
    public final Object screen;
    public final int kind;

    public ScrollTopClickListener(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity activity = (DetailActivity) this.screen;
        ((FragmentDocDetailBinding) activity.getBinding()).rcvData.smoothScrollToPosition(0);
    }
}
