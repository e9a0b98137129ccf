package com.zalvifen.fileviewer.reader.common.component.firebase.jsonmodel;

import app.json.JsonName;

public final class AdsBanner {
    @JsonName("collapsed")
    private final boolean collapsed;
    @JsonName("id")
    private final String id;
    @JsonName("plan")
    private final int plan;
    @JsonName("re_expand")
    private final boolean re_expand;
    @JsonName("show_banner")
    private final boolean show_banner;

    /**
     * No-arg defaults: empty id, banner shown, collapsed, re-expand on, plan 1.
     */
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
