/*
 * Image-loading state holding the loaded image list, with value equality over that list.
 */
package app.filemodel;

import java.util.List;

import app.util.CommonUtilsKt;

public final class ImageSuccess extends ImageState {
    public final List images;

    public ImageSuccess(List list) {
        super();
        CommonUtilsKt.checkNotNullParameter(list, "images");
        this.images = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSuccess)) {
            return false;
        }
        // Two states are equal when their lists are equal element by element.
        if (!CommonUtilsKt.areEqual(this.images, ((ImageSuccess) obj).images)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so equal states produce equal hash codes.
        return this.images.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(images=" + this.images + ")";
    }
}
