/*
 * Keeps the full scanned-image list from the latest successful load and publishes filtered views
 * of it for search. publishImageResponse caches each ImageSuccess list before passing the state
 * on. filterImages writes its results straight to mutableImageResponse, so a filtered list never
 * replaces the cache, and clearing the query brings back every image.
 */
package app.scan.search;

import kotlin.collections.EmptyList;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtilsKt;

import app.filemodel.FileItem;
import app.filemodel.ImageState;
import app.filemodel.ImageSuccess;

import app.filescan.ImageRepository;

import images.ImageViewModel;

import kotlin.text.StringsKt;

public final class SearchImageViewModel extends ImageViewModel {

    /**
     * Unfiltered images from the last ImageSuccess; filterImages reads this list but does not
     * replace it.
     */
    public List images;

    public String query;

    /**
     * While false, filterImages only records the query and publishes nothing.
     */
    public boolean searchActive;

    public SearchImageViewModel(ImageRepository imageRepository) {
        super(imageRepository);
        CommonUtilsKt.checkNotNullParameter(imageRepository, "imageRepository");

        EmptyList emptyList = EmptyList.INSTANCE;
        // Only when no list came yet: the load started in super() may already have published its images (flowOn's
        // channel can hand them over at once), and resetting here left searches filtering an empty list.
        if (this.images == null) this.images = emptyList;
    }

    @Override
    public final void publishImageResponse(ImageState imageResponse) {
        CommonUtilsKt.checkNotNullParameter(imageResponse, "imageResponse");

        if (imageResponse instanceof ImageSuccess) {
            List scanned = ((ImageSuccess) imageResponse).images;
            images = scanned;
        }

        super.publishImageResponse(imageResponse);
    }

    public final void filterImages(String query) {
        if (!searchActive) {
            this.query = query;
            return;
        }

        // Filtering runs only over a loaded list; when the current state is anything other than
        // ImageSuccess, the call does nothing.
        if ((ImageState) imageResponse.getValue() instanceof ImageSuccess) {
            List scannedImages = images;
            // A query of only spaces counts as empty and republishes the whole cached list.
            boolean isEmpty = StringsKt.trim((CharSequence) query).toString().length() == 0;
            MutableLiveData mutableImageResponse = this.mutableImageResponse;

            if (isEmpty) {
                CommonUtilsKt.checkNotNullParameter(scannedImages, "scannedImages");
                ImageSuccess success = new ImageSuccess(scannedImages);
                mutableImageResponse.setValue(success);
            } else {
                List<FileItem> list = new ArrayList<>();
                for (FileItem file : (Iterable<? extends FileItem>) scannedImages) {
                    String fileName = file.getFileName();
                    // Matching is case-insensitive on the untrimmed query. So "scan" matches
                    // "IMG_Scan_2.jpg", but " scan" with a leading space matches only names that
                    // contain that space.
                    boolean containsMatch = StringsKt.contains((CharSequence) fileName, (CharSequence) query, true);
                    if (containsMatch) {
                        list.add(file);
                    }
                }
                ImageSuccess success = new ImageSuccess(list);
                mutableImageResponse.setValue(success);
            }
        }
    }
}
