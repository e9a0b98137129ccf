package app.loader2;

import androidx.lifecycle.MutableLiveData;

/** The native ad of a dialog (the scan option dialog's among them), one state per slot id. */
public final class LoaderViewModel extends BaseLoader {
    public final MutableLiveData loadAd(String slotId) {
        return load(slotId);
    }
}
