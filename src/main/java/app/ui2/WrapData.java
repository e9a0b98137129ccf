/*
 * Value pair of an object and an AdsType, either of which may be null, with equality and hashing
 * over both fields.
 */
package app.ui2;

import app.util.CommonUtilsKt;

public final class WrapData {
    public final AdsType type;
    public final Object value;

    // Set bits in i mark arguments left at their default of null.
    public WrapData(Object obj, AdsType adsType, int i) {
        // For example, i = 3 nulls both fields, while i = 2 keeps obj and drops adsType.
        obj = (i & 1) != 0 ? null : obj;
        adsType = (i & 2) != 0 ? null : adsType;
        this.value = obj;
        this.type = adsType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrapData)) {
            return false;
        }
        WrapData wrapData = (WrapData) obj;
        return CommonUtilsKt.areEqual(this.value, wrapData.value) && CommonUtilsKt.areEqual(this.type, wrapData.type);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        AdsType adsType = this.type;
        // The type adds its raw int, which equals its hashCode. For example, a value hash of 10
        // and a type of 4 give 10 * 31 + 4 = 314.
        return hashCode + (adsType != null ? adsType.value : 0);
    }

    @Override
    public final String toString() {
        // The value is printed under the label t.
        return "WrapData(t=" + this.value + ", type=" + this.type + ")";
    }
}
