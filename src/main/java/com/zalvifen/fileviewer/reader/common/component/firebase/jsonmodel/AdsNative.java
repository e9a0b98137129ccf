/*
 * Gson model for native-ad settings: an id, three per-placement show flags and a fixPosition flag.
 * The no-argument constructor passes mask 31, which sets all five bits, so every argument takes
 * its default: an empty id and all flags true. Gson uses that constructor, so keys absent from the
 * JSON keep those defaults. @Keep stops shrinking from removing the class or its fields.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AdsNative {
    @SerializedName("fix_position")
    private final boolean fixPosition;
    @SerializedName("id")
    private final String id;
    @SerializedName("show_native_pl1")
    private final boolean showNativePl1;
    @SerializedName("show_native_pl2")
    private final boolean showNativePl2;
    @SerializedName("show_native_pl3")
    private final boolean showNativePl3;

    public AdsNative() {
        this(null, false, false, false, false, 31, null);
    }

    public final boolean getFixPosition() {
        return this.fixPosition;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getShowNativePl1() {
        return this.showNativePl1;
    }

    public final boolean getShowNativePl2() {
        return this.showNativePl2;
    }

    public final boolean getShowNativePl3() {
        return this.showNativePl3;
    }

    public AdsNative(String id, boolean showNativePl1, boolean showNativePl2, boolean showNativePl3, boolean fixPosition) {
        this.id = id;
        this.showNativePl1 = showNativePl1;
        this.showNativePl2 = showNativePl2;
        this.showNativePl3 = showNativePl3;
        this.fixPosition = fixPosition;
    }

    // Bits of mask select the default value for each argument
    public AdsNative(String id, boolean showNativePl1, boolean showNativePl2, boolean showNativePl3, boolean fixPosition, int mask, DefaultConstructorMarker marker) {
        // Each bit picks the default for one argument, in order: 1 id, 2 pl1, 4 pl2, 8 pl3, 16
        // fixPosition. Example: mask 5 defaults the id and pl2 and keeps the other three given
        // values.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? true : showNativePl1, (mask & 4) != 0 ? true : showNativePl2, (mask & 8) != 0 ? true : showNativePl3, (mask & 16) != 0 ? true : fixPosition);
    }
}
