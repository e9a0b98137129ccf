package app.hwp.viewer;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import state.LoadState;

/**
 * (FileViewModel names it SaveResultCoroutine.) The HWP viewer's page stays in the WebView (links are not handed to other apps); a failed load
 * of the page itself sets the load state to ERROR.
 */
public final class SaveResultCoroutine extends WebViewClient {
    public final FileViewModel viewModel;

    public SaveResultCoroutine(FileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request == null || request.isForMainFrame()) {
            ((MutableLiveData) viewModel.thirdLazy.getValue()).postValue(LoadState.ERROR);
        }
    }
}
