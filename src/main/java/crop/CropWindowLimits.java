package crop;

import android.graphics.RectF;

/**
 * The crop window: its edges in view pixels and the limits it must stay in (the image's size in
 * view pixels, the largest crop, and the view-to-image scales).
 */
public final class CropWindowLimits {
    public final RectF edges = new RectF();
    public float maxWidth;
    public float maxHeight;
    public float maxCropWidth = Float.MAX_VALUE;
    public float maxCropHeight = Float.MAX_VALUE;
    public float widthScale = 1.0f;
    public float heightScale = 1.0f;

    public RectF getRect() {
        return new RectF(this.edges);
    }
}
