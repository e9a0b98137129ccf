/*
 * Gson model for one gap entry: an id and four nullable Long values from the keys gap, gap_pl1,
 * gap_pl2 and gap_pl3. The constructor leaves every Long null and the id empty. A getter returning
 * null therefore means the key was missing or null in the JSON.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import com.google.gson.annotations.SerializedName;

public final class AdsGap {
    @SerializedName("gap")
    private final Long gap;
    @SerializedName("gap_pl1")
    private final Long gap_pl1;
    @SerializedName("gap_pl2")
    private final Long gap_pl2;
    @SerializedName("gap_pl3")
    private final Long gap_pl3;
    @SerializedName("id")
    private final String id;

    public AdsGap() {
        this.id = "";
        this.gap_pl1 = null;
        this.gap_pl2 = null;
        this.gap_pl3 = null;
        this.gap = null;
    }

    public final Long getGap() {
        return this.gap;
    }

    public final Long getGapPl1() {
        return this.gap_pl1;
    }

    public final Long getGapPl2() {
        return this.gap_pl2;
    }

    public final Long getGapPl3() {
        return this.gap_pl3;
    }

    public final String getId() {
        return this.id;
    }
}
