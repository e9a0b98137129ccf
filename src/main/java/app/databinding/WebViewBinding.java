/*
 * Holds a ConstraintLayout root with top and bottom ConstraintLayout bars, a WebView, a nested
 * ShimmerLayoutBinding and two nested SearchToolbarBindings. The constructor stores them, and
 * getRoot() returns the root.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout bottomBar;
    public final ShimmerLayoutBinding contentBinding;
    public final SearchToolbarBinding errorState;
    public final SearchToolbarBinding loadingState;
    public final ConstraintLayout root;
    public final ConstraintLayout topBar;
    public final WebView webView;

    /**
     * root, topBar and bottomBar are all ConstraintLayout, and errorState and loadingState share a
     * type. Misordered arguments therefore compile but bind the wrong views.
     */
    public WebViewBinding(ConstraintLayout root, ConstraintLayout topBar, ConstraintLayout bottomBar, ShimmerLayoutBinding contentBinding, SearchToolbarBinding errorState, SearchToolbarBinding loadingState, WebView webView) {
        this.root = root;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.contentBinding = contentBinding;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
