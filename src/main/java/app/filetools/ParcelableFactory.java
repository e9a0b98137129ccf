package app.filetools;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.PurchaseInfo;
import app.billing.PurchaseReceipt;
import app.billing.PurchaseRecord;

import com.zalvifen.fileviewer.reader.data.model.Image;

import app.loader.ImagePreview;

import java.util.ArrayList;



// Creator shared by several Parcelable types; kind selects the type to create. (The library
// classes' creators that stood here, Facebook SDK and Material date/time pickers, are left to
// their libraries.)
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * kind must select the same type in createFromParcel and newArray. Any value other than 0 to 3,
     * 27, 28 and 29 falls to the default branch and yields PurchaseInfo.
     */
    public final int kind;

    public ParcelableFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int icon = parcel.readInt();
                int name = parcel.readInt();
                // valueOf throws IllegalArgumentException if the stored name is not a current
                // ToolType constant, and NullPointerException on a null string.
                ToolType type = ToolType.valueOf(parcel.readString());
                // The presence flag is read before the icon2 value and isInfo is read last. This
                // relies on Java evaluating arguments left to right and matches
                // ToolFile.writeToParcel.
                return new ToolFile(icon, name, type, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0);
            case 1:
                return new PurchaseRecord(parcel);
            case 2:
                return new PurchaseReceipt(parcel);
            case 3:
                return new PurchaseInfo(parcel);
            case 27: {
                // Mirrors ImagePreview.writeToParcel: id, url, inLoading, isSelect.
                int previewId = parcel.readInt();
                String url = parcel.readString();
                boolean inLoading = parcel.readInt() != 0;
                return new ImagePreview(inLoading, previewId, url, parcel.readInt() != 0);
            }
            case 28: {
                // Mirrors FolderFile.writeToParcel: a presence flag before icon and before name.
                Integer folderIcon = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer folderName = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                FileType fileType = FileType.valueOf(parcel.readString());
                return new FolderFile(folderIcon, folderName, fileType, parcel.createStringArrayList(), parcel.readString(), parcel.readInt(), parcel.readString());
            }
            case 29: {
                // Mirrors SplitPdfFile.writeToParcel: the image count, then each Image.
                int splitIcon = parcel.readInt();
                String splitName = parcel.readString();
                int splitSize = parcel.readInt();
                int count = parcel.readInt();
                ArrayList images = new ArrayList(count);
                for (int n = 0; n < count; n++) {
                    images.add(Image.CREATOR.createFromParcel(parcel));
                }
                return new SplitPdfFile(splitIcon, splitName, splitSize, images, parcel.readInt() != 0);
            }
            default:
                return new PurchaseInfo(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ToolFile[i];
            case 1:
                return new PurchaseRecord[i];
            case 2:
                return new PurchaseReceipt[i];
            case 3:
                return new PurchaseInfo[i];
            case 27:
                return new ImagePreview[i];
            case 28:
                return new FolderFile[i];
            case 29:
                return new SplitPdfFile[i];
            default:
                return new PurchaseInfo[i];
        }
    }
}
