/*
 * Holds one entry of a PDF split: an icon id, a name, a size, a list of Image objects and a
 * mutable selection flag. writeToParcel stores the images as a count followed by each Image's own
 * parcel form, and ParcelableFactory kind 29 reads them back in that order. equals and hashCode
 * cover every field, including the selection flag.
 */
package app.filetools;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvifen.fileviewer.reader.data.model.Image;
import com.documentreader.documentviewer.office.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SplitPdfFile implements Parcelable {

    public final int icon;

    public final String name;

    public final int size;

    public final ArrayList images;

    /**
     * Part of equals and hashCode, so toggling it changes the entry's identity in hash-based
     * collections.
     */
    public boolean isSelected;
    public static final Parcelable.Creator<SplitPdfFile> CREATOR = new ParcelableFactory(29);

    public SplitPdfFile(int icon, String name, int size, ArrayList images, boolean isSelected) {
        this.icon = icon;
        this.name = name;
        this.size = size;
        this.images = images;
        this.isSelected = isSelected;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitPdfFile)) {
            return false;
        }
        SplitPdfFile splitPdfFile = (SplitPdfFile) obj;
        return this.icon == splitPdfFile.icon && Objects.equals(this.name, splitPdfFile.name) && this.size == splitPdfFile.size && Objects.equals(this.images, splitPdfFile.images) && this.isSelected == splitPdfFile.isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hash values Boolean uses for true and false.
        return ((this.images.hashCode() + ((((this.name.hashCode() + this.icon * 31) * 31) + this.size) * 31)) * 31) + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int icon = this.icon;
        String str = this.name;
        int size = this.size;
        ArrayList arrayList = this.images;
        boolean selected = this.isSelected;
        StringBuilder sb = new StringBuilder("SplitPdfFile(icon=");
        sb.append(icon);
        sb.append(", name=");
        sb.append(str);
        sb.append(", size=");
        sb.append(size);
        sb.append(", images=");
        sb.append(arrayList);
        sb.append(", isSelected=");
        sb.append(selected);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeString(this.name);
        dest.writeInt(this.size);
        ArrayList arrayList = this.images;
        // The count must come before the elements, because the reader allocates and loops exactly
        // this many times before reading isSelected.
        dest.writeInt(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Image) it.next()).writeToParcel(dest, flags);
        }
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    public SplitPdfFile(String str) {
        // Starts with the main PDF icon, size 0, no images and not selected; the empty images list
        // parcels as a count of 0.
        this(R.drawable.icon_main_pdf, str, 0, new ArrayList(), false);
    }
}
