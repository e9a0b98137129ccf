/*
 * Gson model for one banner entry: an id, an int plan and the show_banner, collapsed and re_expand
 * flags. The no-argument constructor sets the defaults: an empty id, all three flags true and plan
 * 1. Gson keeps these values for keys missing from the JSON.
 */
package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import com.google.gson.annotations.SerializedName;

public final class AdsBanner {
    @SerializedName("collapsed")
    private final boolean collapsed;
    @SerializedName("id")
    private final String id;
    @SerializedName("plan")
    private final int plan;
    @SerializedName("re_expand")
    private final boolean re_expand;
    @SerializedName("show_banner")
    private final boolean show_banner;

    public AdsBanner() {
        this.id = "";
        this.show_banner = true;
        this.collapsed = true;
        this.re_expand = true;
        this.plan = 1;
    }

    public final boolean getCollapsed() {
        return this.collapsed;
    }

    public final String getId() {
        return this.id;
    }

    public final int getPlan() {
        return this.plan;
    }

    public final boolean getReExpand() {
        return this.re_expand;
    }

    public final boolean getShowBanner() {
        return this.show_banner;
    }
}
