/*
 * Holds a path, an optional icon number, an icon asset name, a content string and a second path,
 * all fixed at construction. Only content is checked for null, and only path2 has no getter.
 */
package com.zalvifen.fileviewer.reader.data.model;

import app.util.CommonUtilsKt;

public final class ContentAssets {

    private String path;

    private Integer icon;

    private String iconAssets;


    private String content;
    private String path2;


    // Each set bit in mask replaces the matching argument with its default value.
    public ContentAssets(String path, Integer icon, String iconAssets, String content, String path2, int mask) {
        String pathValue;
        Integer iconValue;
        String iconAssetsValue;
        String contentValue;
        // For example, mask 9 (1|8) gives path "" and content "", while icon, iconAssets and path2
        // come from the arguments.
        if ((mask & 1) != 0) {
            pathValue = "";
        } else {
            pathValue = path;
        }
        if ((mask & 2) != 0) {
            iconValue = null;
        } else {
            iconValue = icon;
        }
        if ((mask & 4) != 0) {
            iconAssetsValue = "";
        } else {
            iconAssetsValue = iconAssets;
        }
        if ((mask & 8) != 0) {
            contentValue = "";
        } else {
            contentValue = content;
        }
        // The check runs after defaulting, so a null content argument passes when bit 8 is set but
        // fails otherwise.
        CommonUtilsKt.checkNotNullParameter(contentValue, "content");
        // path2 starts as "" and takes the argument only when bit 16 is clear.
        String path2Value = "";
        if ((mask & 16) == 0) {
            path2Value = path2;
        }
        this.path = pathValue;
        this.icon = iconValue;
        this.iconAssets = iconAssetsValue;
        this.content = contentValue;
        this.path2 = path2Value;
    }
    public final String getContent() {
        return this.content;
    }
    public final Integer getIcon() {
        return this.icon;
    }
    public final String getIconAssets() {
        return this.iconAssets;
    }

    public final String getPath() {
        return this.path;
    }

}
