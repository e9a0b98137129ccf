/*
 * View model that keeps the images found in a cache directory together with the paths already
 * seen. Its constructor reads the directory path and a type number from the saved state, then
 * starts a scan of that directory on the IO dispatcher.
 */
package app.pdf;

import androidx.lifecycle.SavedStateHandle;


import java.io.File;
import java.util.ArrayList;

import app.util.CommonUtilsKt;

import app.ui2.LoadingViewModel;


import prefs.SharedPrefs;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ImageScanViewModel extends LoadingViewModel {
    public final File cacheDir;
    public final ArrayList images;
    public final ArrayList scannedPaths;
    public final int type;

    public ImageScanViewModel(SharedPrefs sharedPref, SavedStateHandle savedStateHandle) {
        super(null);
        CommonUtilsKt.checkNotNullParameter(sharedPref, "sharedPref");
        CommonUtilsKt.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Object cachePath = savedStateHandle.get("bundle_cache_image_scan");
        CommonUtilsKt.checkNotNull(cachePath);
        this.cacheDir = new File((String) cachePath);
        Object typeValue = savedStateHandle.get("bundle_type");
        CommonUtilsKt.checkNotNull(typeValue);
        this.type = ((Number) typeValue).intValue();
        this.images = new ArrayList();
        this.scannedPaths = new ArrayList();
        // The scan runs with the flag false, so scannedPaths is cleared and refilled from the
        // directory rather than merged with earlier entries.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DirectoryScanCoroutine(this, false, null));
    }
}
