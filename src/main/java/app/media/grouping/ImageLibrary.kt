package app.media.grouping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zalvifen.fileviewer.reader.data.model.Image
import com.zalvifen.fileviewer.reader.data.model.ImageCollection

/**
 * The image picker's state: the albums found on the device (allCollection first), the images
 * picked so far in picking order, and whether the picker adds pages to an open scan
 * ("bundle_add_more").
 */
class ImageLibrary(savedStateHandle: SavedStateHandle) : ViewModel() {
    @JvmField
    val isAddMore: Boolean = savedStateHandle.get<Boolean>("bundle_add_more") ?: false

    @JvmField
    var isFromAlbum: Boolean = false

    /** Every image, whatever its folder; the first album. */
    @JvmField
    val allCollection = ImageCollection("All", ArrayList())

    /** The albums, set by applyGroups. */
    @JvmField
    val liveData = MutableLiveData<ArrayList<ImageCollection>>()

    /** The picked images; each one's order number is its place here, from 1. */
    @JvmField
    val listSelected = ArrayList<Image>()

    /** Set to true whenever the selection changes, so the screens refresh. */
    @JvmField
    val selectionChanged = MutableLiveData<Boolean>()

    /** Adds data to the selection when it is now selected, else takes it out. */
    fun updateSelection(data: Image) {
        if (data.isSelect) {
            if (!listSelected.contains(data)) listSelected.add(data)
        } else {
            listSelected.remove(data)
        }
        renumber()
        selectionChanged.value = true
    }

    fun removeSelected(image: Image) {
        listSelected.remove(image)
        renumber()
        selectionChanged.value = true
    }

    private fun renumber() {
        listSelected.forEachIndexed { index, image -> image.orderNumber = index + 1 }
    }
}

/** Publishes the albums found by GroupImagesByFolder (on the main thread). */
fun applyGroups(owner: ImageLibrary, groups: MutableList<ImageCollection>) {
    owner.liveData.value = ArrayList(groups)
}
