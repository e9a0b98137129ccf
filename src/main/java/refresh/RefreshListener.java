package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvifen.fileviewer.reader.feature.detail.DetailActivity;

/**
 * Pull-to-refresh of a list screen: reloads the list with its current filter and ends the
 * refresh animation. Kind 11 is the detail list.
 */
public final class RefreshListener implements OnRefreshListener {
    public final Object screen;
    public final int kind;

    public RefreshListener(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ((DetailActivity) this.screen).refreshList();
        refreshLayout.finishRefresh();
    }
}
