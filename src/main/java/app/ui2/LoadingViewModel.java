package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

public class LoadingViewModel extends ViewModel {
    public final i0_2 loadingState;

    /**
     * handle is accepted but never stored.
     */
    public LoadingViewModel(a1_2 handle) {
        this.loadingState = new i0_2();
    }

    public final void hideLoading() {
        // hideLoading and showLoading publish FALSE and TRUE to the same loadingState.
        this.loadingState.h(Boolean.FALSE);
    }

    public final void showLoading() {
        this.loadingState.h(Boolean.TRUE);
    }

    public LoadingViewModel() {
        // Passes null for handle, which the other constructor ignores.
        this(null);
    }
}
