/*
 * Base view model for the images screen. The constructor launches a LoadImagesCoroutine in the
 * view-model scope, and publishImageResponse pushes an ImageState into the mutable LiveData that
 * ImagesFragment observes through imageResponse.
 */
package images;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.filemodel.ImageState;
import app.filescan.ImageRepository;
import app.util.CommonUtilsKt;

public abstract class ImageViewModel extends ViewModel {
    public final ImageRepository imageRepository;
    public final MutableLiveData mutableImageResponse;
    public final MutableLiveData imageResponse;

    public ImageViewModel(ImageRepository imageRepository) {
        super();
        CommonUtilsKt.checkNotNullParameter(imageRepository, "imageRepository");
        this.imageRepository = imageRepository;
        this.mutableImageResponse = new MutableLiveData();
        // Both fields refer to the same object, so observers of imageResponse see every value set
        // through mutableImageResponse.
        this.imageResponse = this.mutableImageResponse;
        // The load starts as soon as the view model is constructed, on a scope that is cancelled
        // when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImagesCoroutine(this, null));
    }

    public void publishImageResponse(ImageState imageResponse) {
        CommonUtilsKt.checkNotNullParameter(imageResponse, "imageResponse");
        // LiveData.setValue must be called on the main thread, so callers of this method need to
        // be there.
        this.mutableImageResponse.setValue(imageResponse);
    }
}
