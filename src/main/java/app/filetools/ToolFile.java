/*
 * Describes one tool entry: icon and label resource ids, the tool's ToolType, an optional second
 * icon and an informational flag. writeToParcel writes these in field order, and ParcelableFactory
 * kind 0 reads them back in the same order, using a presence flag for the optional icon. equals
 * and hashCode compare all five fields.
 */
package app.filetools;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ToolFile implements Parcelable {
    public static final Parcelable.Creator<ToolFile> CREATOR = new ParcelableFactory(0);
    public final int icon;
    public final int name;
    public final ToolType type;

    /**
     * The only nullable field; it is parceled as 0 when absent, or as 1 then the value.
     */
    public final Integer icon2;

    public final boolean isInfo;

    public ToolFile(int icon, int name, ToolType type, Integer icon2, boolean isInfo) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.icon2 = icon2;
        this.isInfo = isInfo;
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
        if (!(obj instanceof ToolFile)) {
            return false;
        }
        ToolFile toolFile = (ToolFile) obj;
        return this.icon == toolFile.icon && this.name == toolFile.name && this.type == toolFile.type && Objects.equals(this.icon2, toolFile.icon2) && this.isInfo == toolFile.isInfo;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based combination as the other entries; a null icon2 adds 0 and isInfo
        // adds 1231 or 1237.
        int result = (this.type.hashCode() + ((this.name + (this.icon * 31)) * 31)) * 31;
        Integer num = this.icon2;
        return ((result + (num == null ? 0 : num.hashCode())) * 31) + (this.isInfo ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        int icon = this.icon;
        int name = this.name;
        ToolType toolType = this.type;
        Integer num = this.icon2;
        boolean info = this.isInfo;
        StringBuilder sb = new StringBuilder("ToolFile(icon=");
        sb.append(icon);
        sb.append(", name=");
        sb.append(name);
        sb.append(", type=");
        sb.append(toolType);
        sb.append(", icon2=");
        sb.append(num);
        sb.append(", isInfo=");
        sb.append(info);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.icon);
        dest.writeInt(this.name);
        // Stored by name, so the reader's valueOf fails if the constant is renamed.
        dest.writeString(this.type.name());
        Integer num = this.icon2;
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num.intValue());
        }
        dest.writeInt(this.isInfo ? 1 : 0);
    }

    // Bit 0x10 in mask marks the tool as informational; icon2 is always left empty.
    public ToolFile(int icon, int name, ToolType toolType, int mask) {
        // For example, mask 24 (8 + 16) gives isInfo true and mask 8 gives false; every other bit
        // is ignored.
        this(icon, name, toolType, null, (mask & 16) != 0);
    }
}
