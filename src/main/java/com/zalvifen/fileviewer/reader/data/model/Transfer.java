/*
 * Holds four values read from JSON: an icon string, a transfer id, a target package name and a
 * show-dialog flag. Each field is bound to its JSON key by SerializedName rather than by the field
 * name. Nothing outside the constructor writes the fields, so their values come from the
 * constructor defaults or from Gson's reflective field assignment.
 */
package com.zalvifen.fileviewer.reader.data.model;

import app.util.CommonUtilsKt;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Transfer {

    @SerializedName("icon")
    private String icon;

    @SerializedName("id_transfer")
    private String idTransfer;

    @SerializedName("packageNameTarget")
    private String packageNameTarget;

    @SerializedName("show_dialog")
    private final boolean showDialog;

    /**
     * When this no-argument constructor exists, Gson uses it. Keys missing from the JSON therefore
     * keep these defaults: empty strings and false.
     */
    public Transfer() {
        this.showDialog = false;
        this.idTransfer = "";
        this.icon = "";
        this.packageNameTarget = "";
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getIdTransfer() {
        return this.idTransfer;
    }

    public final String getPackageNameTarget() {
        return this.packageNameTarget;
    }

    public final boolean isShowDialog() {
        return this.showDialog;
    }

    public final int hashCode() {
        // The hash combines showDialog (1231 or 1237), idTransfer, icon and packageNameTarget with
        // factor 31. Objects.hashCode gives 0 for a null id or icon.
        return this.packageNameTarget.hashCode() + (((this.showDialog ? 1231 : 1237) * 31 + Objects.hashCode(this.idTransfer)) * 31 + Objects.hashCode(this.icon)) * 31;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Transfer)) {
            return false;
        }
        Transfer transfer = (Transfer) obj;
        if (this.showDialog != transfer.showDialog) {
            return false;
        }
        if (!CommonUtilsKt.areEqual(this.idTransfer, transfer.idTransfer)) {
            return false;
        }
        if (CommonUtilsKt.areEqual(this.icon, transfer.icon)) {
            return CommonUtilsKt.areEqual(this.packageNameTarget, transfer.packageNameTarget);
        }
        return false;
    }

    public final String toString() {
        boolean showDialog = this.showDialog;
        String idTransfer = this.idTransfer;
        return "Transfer(showDialog=" + showDialog + ", idTransfer=" + idTransfer + ", icon=" + this.icon + ", packageNameTarget=" + this.packageNameTarget + ")";
    }
}
