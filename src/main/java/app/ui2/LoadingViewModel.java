/*
 * View model that exposes a loading flag as LiveData. showLoading sets it to true and hideLoading
 * sets it to false.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

public class LoadingViewModel extends ViewModel {
    public final MutableLiveData loadingState;

    public LoadingViewModel(SavedStateHandle handle) {
        this.loadingState = new MutableLiveData();
    }

    public final void hideLoading() {
        // postValue may be called from any thread. Observers receive the value later on the main
        // thread, and of several quick posts only the last may be seen.
        this.loadingState.postValue(Boolean.FALSE);
    }

    public final void showLoading() {
        this.loadingState.postValue(Boolean.TRUE);
    }

    public LoadingViewModel() {
        this(null);
    }
}
