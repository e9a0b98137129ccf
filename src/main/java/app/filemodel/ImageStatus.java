package app.filemodel;

/** The image list's states that carry no data; they compare by identity. */
public final class ImageStatus extends ImageState {
    public static final ImageStatus IDLE = new ImageStatus();
    public static final ImageStatus LOADING = new ImageStatus();
}
