package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zalvifen.fileviewer.reader.feature.detail.Hilt_DetailActivity;
import com.zalvifen.fileviewer.reader.feature.search.Hilt_SearchActivity;

/**
 * Hilt's context-available hook of the document list screens: once the activity has a context,
 * its component is built, once. The kind names the activity (1 detail list, 17 search). Neither
 * screen has @Inject fields.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextAvailableListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (kind == 17) {
            Hilt_SearchActivity<?> search = (Hilt_SearchActivity<?>) activity;
            if (!search.injected) {
                search.injected = true;
                search.generatedComponent();
            }
            return;
        }
        Hilt_DetailActivity<?> detail = (Hilt_DetailActivity<?>) activity;
        if (!detail.injected) {
            detail.injected = true;
            detail.generatedComponent();
        }
    }
}
