/*
 * Groups images into collections named after their parent folder, then puts the owner's all-images
 * collection first and hands the list to applyGroups. Grouping runs in the caller's coroutine
 * context; only applyGroups switches to Dispatchers.Main.
 */
package app.media.grouping

import com.zalvifen.fileviewer.reader.data.model.Image
import com.zalvifen.fileviewer.reader.data.model.ImageCollection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

class GroupImagesByFolder(
    private val images: List<Image>,
    private val owner: ImageLibrary
) {
    suspend operator fun invoke() {
        val imageCollections = mutableListOf<ImageCollection>()
        images.forEach { img ->
            val imgArray = ArrayList<Image>()
            val file = File(img.url)
            var checkContains = false
            // An image whose file is missing, or has no parent, gets no folder collection but is
            // still added to allCollection below.
            if (file.exists()) {
                var name: String = file.parent ?: return@forEach
                // Keeps the segment after the last slash, so the parent /a/b/Camera gives Camera.
                name =
                    name.substring(name.lastIndexOf("/") + 1)
                if (imageCollections.size > 0) {
                    imageCollections.forEach {
                        if (it.name == name) {
                            it.images.add(img)
                            checkContains = true
                        }
                    }
                }

                img.setNameCollection(name)
                if (!checkContains) {
                    imgArray.add(img)
                    imageCollections.add(ImageCollection(name, imgArray))
                }
            }
        }
        owner.allCollection.images.addAll(images)
        imageCollections.apply {
            add(0, owner.allCollection)
        }.also {
            withContext(Dispatchers.Main) { applyGroups(owner, it) }

        }
    }
}
