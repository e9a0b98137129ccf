/*
 * Describes one menu entry as resource ids for its icons and label, an OptionType and a mutable
 * checked flag. Equality covers all six fields. Parcelable support lets it travel in a Bundle or
 * Intent, and the Creator rebuilds an instance by reading the parcel in exactly the order
 * writeToParcel writes it.
 */
package app.documents;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MenuOption implements Parcelable {
    public static final Parcelable.Creator<MenuOption> CREATOR = new Creator();
    public final int icon;
    public final int icon1;
    public final int icon2;
    /**
     * The only mutable field; because equals and hashCode include it, flipping it on an instance
     * held in a hash-based collection breaks later lookups of that instance.
     */
    public boolean isCheck;
    public final int name;
    public final OptionType type;

    public MenuOption(int i, int i2, OptionType optionType, int i3, int i4, boolean z) {
        // A null type throws at construction, which lets hashCode and writeToParcel use the type
        // without null checks.
        Intrinsics.checkNotNullParameter(optionType, "type");
        this.icon = i;
        this.name = i2;
        this.type = optionType;
        this.icon1 = i3;
        this.icon2 = i4;
        this.isCheck = z;
    }

    /**
     * The text starts with "Option(" rather than the class name, which matters when searching
     * logs.
     */
    public String toString() {
        int i = this.icon;
        int i2 = this.name;
        OptionType optionType = this.type;
        int i3 = this.icon1;
        int i4 = this.icon2;
        boolean z = this.isCheck;
        StringBuilder sb = new StringBuilder("Option(icon=");
        sb.append(i);
        sb.append(", name=");
        sb.append(i2);
        sb.append(", type=");
        sb.append(optionType);
        sb.append(", icon1=");
        sb.append(i3);
        sb.append(", icon2=");
        sb.append(i4);
        sb.append(", isCheck=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        // Standard fold with multiplier 31 over icon, name, type, icon1 and icon2, then isCheck
        // mapped to 1231 or 1237 as Boolean.hashCode does.
        return ((((((this.type.hashCode() + (((this.icon * 31) + this.name) * 31)) * 31) + this.icon1) * 31) + this.icon2) * 31) + (this.isCheck ? 1231 : 1237);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuOption)) {
            return false;
        }
        MenuOption option = (MenuOption) obj;
        if (this.icon != option.icon) {
            return false;
        }
        if (this.name != option.name) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        if (this.type != option.type) {
            return false;
        }
        if (this.icon1 != option.icon1) {
            return false;
        }
        if (this.icon2 != option.icon2) {
            return false;
        }
        if (this.isCheck != option.isCheck) {
            return false;
        }
        return true;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.icon);
        parcel.writeInt(this.name);
        // The type travels as its constant name, so createFromParcel depends on OptionType.valueOf
        // finding that name; reordering constants has no effect here, but renaming one does.
        parcel.writeString(this.type.name());
        parcel.writeInt(this.icon1);
        parcel.writeInt(this.icon2);
        // The boolean is written as 1 or 0 and read back as nonzero.
        parcel.writeInt(this.isCheck ? 1 : 0);
    }

    /**
     * Shorthand that sets icon1 and icon2 to 0. Bit 32 of the last argument forces isCheck to
     * false: 56 has that bit, so the given flag is ignored; 24 lacks it, so the flag is kept.
     */
    public MenuOption(int i, int i2, OptionType optionType, boolean z, int i3) {
        this(i, i2, optionType, 0, 0, (i3 & 32) != 0 ? false : z);
    }

    // Reads the fields in the order writeToParcel writes them.
    public static final class Creator implements Parcelable.Creator<MenuOption> {
        public MenuOption createFromParcel(Parcel parcel) {
            return new MenuOption(parcel.readInt(), parcel.readInt(), OptionType.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        public MenuOption[] newArray(int size) {
            return new MenuOption[size];
        }
    }
}
