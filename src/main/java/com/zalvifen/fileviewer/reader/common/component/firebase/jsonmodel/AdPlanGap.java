/*
 * Gson model holding two long gap values from the keys gap_pl1_and_pl2 and gap_pl2_and_pl3. @Keep
 * stops code shrinking from removing the class or its fields, which reflection-based parsing
 * needs.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Keep
public final class AdPlanGap {
    @SerializedName("gap_pl1_and_pl2")
    private final long gap_pl1_and_pl2;
    @SerializedName("gap_pl2_and_pl3")
    private final long gap_pl2_and_pl3;

    public AdPlanGap() {
        // Mask 3 sets both bits, giving gaps 2 and 4; Gson uses this no-argument constructor, so
        // keys absent from the JSON keep these values.
        this(0L, 0L, 3, null);
    }

    public AdPlanGap(long gap_pl1_and_pl2, long gap_pl2_and_pl3) {
        this.gap_pl1_and_pl2 = gap_pl1_and_pl2;
        this.gap_pl2_and_pl3 = gap_pl2_and_pl3;
    }

    public final long getGap_pl1_and_pl2() {
        return this.gap_pl1_and_pl2;
    }

    public final long getGap_pl2_and_pl3() {
        return this.gap_pl2_and_pl3;
    }

    // Bits of mask select the default value for each argument
    public AdPlanGap(long gap_pl1_and_pl2, long gap_pl2_and_pl3, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 gives (2, the given second value) and mask 2 gives (the given first
        // value, 4).
        this((mask & 1) != 0 ? 2L : gap_pl1_and_pl2, (mask & 2) != 0 ? 4L : gap_pl2_and_pl3);
    }
}
