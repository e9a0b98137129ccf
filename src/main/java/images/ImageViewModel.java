package images;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.i0_2;

import app.coroutines.CoroutineBuilders;
import app.filemodel.ImageResponse;
import app.filescan.ImageRepository;
import app.util.CommonUtilsKt;

/**
 * Results are exposed through imageResponse, which is the same object as mutableImageResponse.
 */
public abstract class ImageViewModel extends g1_2 {
    public final ImageRepository imageRepository;
    public final i0_2 mutableImageResponse;
    public final i0_2 imageResponse;

    public ImageViewModel(ImageRepository imageRepository) {
        CommonUtilsKt.checkNotNullParameter(imageRepository, "imageRepository");
        super();
        this.imageRepository = imageRepository;
        this.mutableImageResponse = new i0_2();
        this.imageResponse = this.mutableImageResponse;
        // Loading starts at construction, so no caller has to trigger the first fetch.
        CoroutineBuilders.launch(com.bumptech.glide.d_2.v(this), null, null, new LoadImagesCoroutine(this, null), 3);
    }

    /**
     * A null response is rejected before it is published.
     */
    public void publishImageResponse(ImageResponse imageResponse) {
        CommonUtilsKt.checkNotNullParameter(imageResponse, "imageResponse");
        this.mutableImageResponse.g(imageResponse);
    }
}
