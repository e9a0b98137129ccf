package app.loader2;

import androidx.lifecycle.MutableLiveData;

/** The native ads of a screen's slots (the exit dialog's among them), one state per slot id. */
public final class AdsViewModel extends BaseLoader {
    public final MutableLiveData getAdsFor(String slotId) {
        return load(slotId);
    }
}
