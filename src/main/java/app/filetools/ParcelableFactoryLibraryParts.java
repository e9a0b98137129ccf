/*
 * A Parcelable.Creator that rebuilds one of many types from a Parcel, with the type fixed by the
 * kind given at construction. createFromParcel and newArray switch on the same kind, so each
 * instance serves exactly one type and the array it returns matches the objects it builds. Kinds 4
 * to 28 each name a type; every other kind, 0 to 3 included, falls to the default and builds a
 * UriItem. Each case must read its values in the order the type wrote them.
 */
package app.filetools;

// Left out of the build: the Facebook SDK / Material date-time picker / list creators that stood in ParcelableFactory
// (library internals with no served counterpart and no app caller), kept verbatim; ParcelableFactory keeps kinds 0-3, 27-29.

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;


import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.facebook.h0_2;
import com.facebook.k_2;
import com.facebook.l_2;
import com.facebook.login.i0_2;
import com.facebook.login.q_2;
import com.facebook.login.r_2;
import com.facebook.login.t_2;
import com.facebook.login.v_2;
import com.facebook.login.w_2;
import com.facebook.m_2;
import com.facebook.p_2;
import com.facebook.x_2;
import com.google.android.material.datepicker.s_2;

import entries.ParcelEntry;
import items.ItemList;
import items.ListInfo;
import items.ListItem;
import items.UriItem;
import items.UriSource;
import records.ParcelRecord;

// Creator shared by several Parcelable types; kind selects the type to create.
public final class ParcelableFactoryLibraryParts implements Parcelable.Creator {
    /**
     * Set once and never changed; it picks both the object built and the array type.
     */
    public final int kind;

    /**
     * No range check is made, so a kind outside 4 to 28 silently yields UriItem objects and
     * arrays.
     */
    public ParcelableFactoryLibraryParts(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The parcel's read position advances with each read, so a case that reads a value out of
        // order shifts every value after it.
        switch (this.kind) {
            case 4:
                return new com.facebook.b_2(parcel);
            case 5:
                return new k_2(parcel);
            case 6:
                return new l_2(parcel);
            case 7:
                return new m_2(parcel);
            case 8:
                // Reads three ints then four strings in that order; the last three constructor
                // arguments are fixed as null, null and false, not taken from the parcel.
                return new p_2(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 9:
                return new x_2(parcel);
            case 10:
                return new h0_2(parcel);
            case 11:
                return new WrappedParcelable(parcel);
            case 12:
                return new com.facebook.login.b_2(parcel);
            case 13:
                return new com.facebook.login.k_2(parcel);
            case 14:
                return new com.facebook.login.m_2(parcel);
            case 15:
                return new com.facebook.login.p_2(parcel);
            case 16:
                return new q_2(parcel);
            case 17:
                return new r_2(parcel);
            case 18:
                return new w_2(parcel);
            case 19:
                return new t_2(parcel);
            case 20:
                return new v_2(parcel);
            case 21:
                return new i0_2(parcel);
            case 22:
                return new ParcelRecord(parcel);
            case 23:
                return new ParcelEntry(parcel);
            case 24:
                // Three values of the same type are read in turn, then one more parcelable and an
                // int, each with its own class's loader.
                s_2 first = (s_2) parcel.readParcelable(s_2.class.getClassLoader());
                s_2 second = (s_2) parcel.readParcelable(s_2.class.getClassLoader());
                s_2 third = (s_2) parcel.readParcelable(s_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 constraint = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int value = parcel.readInt();
                // The argument order differs from the read order: the fourth value read goes in
                // third place and the third value read goes fourth, so swapping these changes the
                // result.
                return new com.google.android.material.datepicker.c_2(first, second, constraint, third, value);
            case 25:
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 26:
                // Built through a static factory from two ints rather than from the parcel itself.
                return s_2.a(parcel.readInt(), parcel.readInt());
            case 27:
                return new com.google.android.material.timepicker.g_2(parcel);
            case 28:
                // The list and its info are both read with ListItem's class loader, the list
                // first.
                return new ItemList(parcel.readArrayList(ListItem.class.getClassLoader()), (ListInfo) parcel.readParcelable(ListItem.class.getClassLoader()));
            default:
                // The fallback for any kind not listed above: reads one Uri with UriSource's
                // loader and wraps it.
                return new UriItem((Uri) parcel.readParcelable(UriSource.class.getClassLoader()));
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // The array length i comes from the caller; each case mirrors the kind mapping in
        // createFromParcel, so the two switches must change together.
        switch (this.kind) {
            case 4:
                return new com.facebook.b_2[i];
            case 5:
                return new k_2[i];
            case 6:
                return new l_2[i];
            case 7:
                return new m_2[i];
            case 8:
                return new p_2[i];
            case 9:
                return new x_2[i];
            case 10:
                return new h0_2[i];
            case 11:
                return new WrappedParcelable[i];
            case 12:
                return new com.facebook.login.b_2[i];
            case 13:
                return new com.facebook.login.k_2[i];
            case 14:
                return new com.facebook.login.m_2[i];
            case 15:
                return new com.facebook.login.p_2[i];
            case 16:
                return new q_2[i];
            case 17:
                return new r_2[i];
            case 18:
                return new w_2[i];
            case 19:
                return new t_2[i];
            case 20:
                return new v_2[i];
            case 21:
                return new i0_2[i];
            case 22:
                return new ParcelRecord[i];
            case 23:
                return new ParcelEntry[i];
            case 24:
                return new com.google.android.material.datepicker.c_2[i];
            case 25:
                return new com.google.android.material.datepicker.d_2[i];
            case 26:
                return new s_2[i];
            case 27:
                return new com.google.android.material.timepicker.g_2[i];
            case 28:
                return new ItemList[i];
            default:
                // Matches the UriItem fallback of createFromParcel for all unlisted kinds.
                return new UriItem[i];
        }
    }
}
