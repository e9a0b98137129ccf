/*
 * Callback that updates the viewer activity in response to a value, with the kind of response
 * fixed at construction by a code. The codes cover showing or hiding the search bar, clearing its
 * text, closing the activity, loading a URL or a script into the web view, starting page loading
 * on the IO dispatcher, showing a match count, and switching views to match a load state. Every
 * branch returns Unit.
 */
package app.hwp.viewer;

import android.view.View;
import android.widget.TextView;

import com.zalvifen.fileviewer.reader.feature.handlefile.view.hwp.HWPDocumentViewerActivity;
import com.artifex.sonui.editor.SOEditText;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ads.listener.AdBannerLoader;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.SearchToolbarBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import state.LoadState;

public final class ViewerStateHandler implements Function1 {
    public final HWPDocumentViewerActivity activity;
    public final int kind;
    public ViewerStateHandler(HWPDocumentViewerActivity activity,int kind){
        this.kind=kind;
        this.activity=activity;
    }
    @Override
    public final Object invoke(Object it) {
        Object result;
        switch (kind){
            case 0:
                activity.setSearchVisible(true);
                result = Unit.INSTANCE;
                break;
            case 1:
                activity.finish();
                result = Unit.INSTANCE;
                break;
            case 2:
                // Each branch casts the argument to the type its code expects, so a value of any
                // other type throws ClassCastException.
                activity.getBinding().webView.loadUrl((String) it);
                result = Unit.INSTANCE;
                break;
            case 3:
                // HwpPagesLoader's load runs with the list in the activity's lifecycle scope on
                // the IO dispatcher, so it is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new HwpPagesLoader((List) it, activity).load(continuation));
                result = Unit.INSTANCE;
                break;
            case 4:
                Pair counts = (Pair) it;
                SearchToolbarBinding searchBar = activity.getBinding().errorState;
                TextView countText = searchBar.title;
                String current = String.valueOf(counts.getFirst());
                Object total = counts.getSecond();
                // For the pair (3,5), the title reads 3/5.
                countText.setText(current + "/" + total);
                float alpha;
                // A zero total dims the search icon and the search field to half opacity; any
                // other total shows them fully opaque.
                if (((Number) total).intValue() == 0) {
                    alpha = 0.5F;
                } else {
                    alpha = 1.0F;
                }

                searchBar.startIcon.setAlpha(alpha);
                searchBar.searchView.setAlpha(alpha);
                result = Unit.INSTANCE;
                break;
            case 5:
                activity.getBinding().webView.loadUrl("javascript:" + (String) it);
                result = Unit.INSTANCE;
                break;
            case 6:
                LoadState state = (LoadState) it;
                boolean notLoaded = state != LoadState.LOADED;
                View webView = activity.getBinding().webView;
                int visibility;
                if (notLoaded) {
                    // 4 and 0 are View.INVISIBLE and View.VISIBLE. Unlike View.GONE, an invisible
                    // view keeps its layout space.
                    visibility = 4;
                } else {
                    visibility = 0;
                }
                webView.setVisibility(visibility);
                boolean notLoading = state != LoadState.LOADING;
                View constraintLoading = activity.getBinding().topBar;
                if (notLoading) {
                    visibility = 4;
                } else {
                    visibility = 0;
                }
                constraintLoading.setVisibility(visibility);
                // The banner loads only while restored is false. Setting restored to true stops
                // later LOADED states from loading it again.
                if (state == LoadState.LOADED && !activity.restored) {
                    ShimmerLayoutBinding layoutAd = activity.getBinding().contentBinding;
                    AdBannerLoader.INSTANCE.loadBannerById(layoutAd, "");
                    activity.restored = true;
                }

                // Each of the three views follows the state on its own: LOADED shows only the web
                // view, LOADING only the top bar, and ERROR only the bottom bar. Any other state
                // hides all three.
                boolean isError = state == LoadState.ERROR;
                View constraintPlaceHolder = activity.getBinding().bottomBar;
                if (isError) {
                    visibility = 0;
                } else {
                    visibility = 4;
                }
                constraintPlaceHolder.setVisibility(visibility);
                result = Unit.INSTANCE;
                break;
            case 7:
                activity.setSearchVisible(false);
                result = Unit.INSTANCE;
                break;
            // Every code above 7 clears the text of the search toolbar's edit field.
            default:
                ((SOEditText) activity.getBinding().errorState.toolbar).setText("");
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
