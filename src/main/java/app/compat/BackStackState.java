/*
 * Parcelable snapshot of one back-stack entry, holding operation codes, transition settings, name,
 * titles, id, two string lists and the back-stack flag. A Parcel is read by position, so
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * CREATOR rebuilds instances from a Parcel.
 */
package app.compat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public final class BackStackState
        implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new android.support.v4.media.a_2(10);
    public final boolean addToBackStack;
    public final ArrayList fragmentTags;
    public final int id;
    public final String name;
    public final int[] opCodes;
    public final ArrayList sharedElementNames;
    public final CharSequence shortTitle;
    public final int shortTitleRes;

    public final CharSequence title;
    public final int titleRes;
    public final int transition;
    public final int transitionStyle;

    public BackStackState(Parcel in) {
        this.opCodes = in.createIntArray();
        this.transition = in.readInt();
        this.transitionStyle = in.readInt();
        this.name = in.readString();
        this.titleRes = in.readInt();
        this.shortTitleRes = in.readInt();
        // The title is read with TextUtils' CharSequence creator, which pairs with
        // TextUtils.writeToParcel so styled text survives the round trip.
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // In the parcel, id sits between the two titles, so it is read here and not with the other
        // ints.
        this.id = in.readInt();
        this.shortTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.fragmentTags = in.createStringArrayList();
        this.sharedElementNames = in.createStringArrayList();
        // The flag travels as an int, 1 for true and 0 for false; any non-zero value reads back as
        // true.
        this.addToBackStack = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.opCodes);
        dest.writeInt(this.transition);
        dest.writeInt(this.transitionStyle);
        dest.writeString(this.name);
        dest.writeInt(this.titleRes);
        dest.writeInt(this.shortTitleRes);
        TextUtils.writeToParcel(this.title, dest, 0);
        dest.writeInt(this.id);
        TextUtils.writeToParcel(this.shortTitle, dest, 0);
        dest.writeStringList(this.fragmentTags);
        dest.writeStringList(this.sharedElementNames);
        dest.writeInt(this.addToBackStack ? 1 : 0);
    }
}
