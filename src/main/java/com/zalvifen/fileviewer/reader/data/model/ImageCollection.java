/*
 * Names a group of images and keeps the list it was given. The class is marked Serializable.
 */
package com.zalvifen.fileviewer.reader.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class ImageCollection implements Serializable {

    private final String name;
    private ArrayList<Image> images;

    public ImageCollection(String name, ArrayList<Image> images) {
        this.name = name;
        // The list is stored as given rather than copied, so changes made through getImages or by
        // the caller show up in both places.
        this.images = images;
    }

    public final ArrayList<Image> getImages() {
        return this.images;
    }

    public final String getName() {
        return this.name;
    }

    public final String toString() {
        return "ImageCollection(collection='" + this.name + "', images=" + this.images + ")";
    }
}
