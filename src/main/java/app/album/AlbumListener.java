package app.album;

/**
 * Marks the host (ImagePickActivity) that SetAlbumBottomSheet hands a picked album to.
 */
public interface AlbumListener {
}
