/*
 * Gson wrapper that exposes the ads_show_banner array as a list of AdsBanner. equals compares the
 * lists through CommonUtilsKt.areEqual, while hashCode and toString use the list directly.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import java.util.List;

import app.util.CommonUtilsKt;

import com.google.gson.annotations.SerializedName;

public final class AdsBannerResponse {
    @SerializedName("ads_show_banner")
    private List<AdsBanner> adsList;

    public final List<AdsBanner> getAdsList() {
        return this.adsList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsBannerResponse)) {
            return false;
        }
        AdsBannerResponse adsBannerResponse = (AdsBannerResponse) obj;
        return CommonUtilsKt.areEqual(this.adsList, adsBannerResponse.adsList);
    }

    @Override
    public final int hashCode() {
        return this.adsList.hashCode();
    }

    @Override
    public final String toString() {
        return "AdsBannerResponse(adsList=" + this.adsList + ")";
    }
}
