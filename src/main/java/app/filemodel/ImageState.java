package app.filemodel;

/**
 * State of the scanned-image list: ImageStatus.IDLE or ImageStatus.LOADING while scanning, then an
 * ImageSuccess with the image folders found.
 */
public abstract class ImageState {
}
