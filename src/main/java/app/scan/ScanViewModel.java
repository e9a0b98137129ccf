/*
 * Builds the state for a screen about one scanned image: it reads that image's FileItem from the
 * SavedStateHandle under "bundle_scanned_image", takes imageName from it, and loads the user's
 * Filter from SharedPrefs. The image list, result LiveData and colour and message resource ids
 * start empty or fixed, for the screen to fill or read later.
 */
package app.scan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.MutableLiveData;

import com.zalvifen.fileviewer.reader.data.model.Filter;
import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;

import app.util.CommonUtilsKt;

import app.ui2.LoadingViewModel;

import app.filemodel.FileItem;

import prefs.SharedPrefs;

public final class ScanViewModel extends LoadingViewModel {

    public final SharedPrefs sharedPrefs;
    public final Object scannedImage;
    public final ArrayList scannedImages;
    public final int emptyMessageRes;
    public String imageName;
    public final int titleColorRes;
    public final int accentColorRes;
    public final MutableLiveData resultLiveData;
    public Filter filter;

    public ScanViewModel(SharedPrefs sharedPref, SavedStateHandle saveState) {
        super(null);
        CommonUtilsKt.checkNotNullParameter(sharedPref, "sharedPref");
        CommonUtilsKt.checkNotNullParameter(saveState, "saveState");
        this.sharedPrefs = sharedPref;
        FileItem fileItem = (FileItem) saveState.get("bundle_scanned_image");
        // Without a saved image this holds an empty string, and the cast further down fails
        this.scannedImage = fileItem != null ? fileItem : "";
        this.scannedImages = new ArrayList<>();
        this.emptyMessageRes = R.string.no_file_founds;
        this.imageName = "";
        this.titleColorRes = R.color.white;
        this.accentColorRes = R.color.file_screen;
        this.resultLiveData = new MutableLiveData();
        // A null stored filter is replaced by a default-constructed Filter, so filter is never
        // null once the constructor finishes.
        Filter filter = sharedPref.getFilter();
        this.filter = filter == null ? new Filter() : filter;
        // Overwrites the empty imageName set above with the saved file's name.
        this.imageName = ((FileItem) this.scannedImage).getFileName();
    }
}
