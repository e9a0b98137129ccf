/*
 * Gson wrapper that exposes the ads_gap array as a list of AdsGap. equals compares the lists
 * through CommonUtilsKt.areEqual, while hashCode and toString use the list directly.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import java.util.List;

import app.util.CommonUtilsKt;

import com.google.gson.annotations.SerializedName;

public final class AdsGapResponse {
    /**
     * Filled only by Gson; it stays null when ads_gap is absent.
     */
    @SerializedName("ads_gap")
    private List<AdsGap> adsList;

    public final List<AdsGap> getAdsList() {
        return this.adsList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsGapResponse)) {
            return false;
        }
        AdsGapResponse adsGapResponse = (AdsGapResponse) obj;
        return CommonUtilsKt.areEqual(this.adsList, adsGapResponse.adsList);
    }

    @Override
    public final int hashCode() {
        return this.adsList.hashCode();
    }

    @Override
    public final String toString() {
        return "AdsGapResponse(adsList=" + this.adsList + ")";
    }
}
