/*
 * Concrete ImageViewModel that adds no behaviour of its own; ImagesFragment obtains it through its
 * view-model lazy.
 */
package images;

import app.filescan.ImageRepository;
import app.util.CommonUtilsKt;

public final class DefaultImageViewModel extends ImageViewModel {
    public DefaultImageViewModel(ImageRepository imageRepository) {
        super(imageRepository);
        CommonUtilsKt.checkNotNullParameter(imageRepository, "imageRepository");
    }
}
