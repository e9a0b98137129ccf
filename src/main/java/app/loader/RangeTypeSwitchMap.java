/*
 * Maps each RangeType ordinal to switch case numbers 1 to 4, and any unlisted constant stays 0.
 * NoSuchFieldError is caught so that a constant missing at run time leaves its slot 0.
 */
package app.loader;

import app.ranges.RangeType;

public abstract class RangeTypeSwitchMap {
    public static final int[] $SwitchMap$app$ranges$RangeType;

    static {
        int[] map = new int[RangeType.values().length];
        try {
            map[RangeType.CUSTOM_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RangeType.FIXED_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RangeType.DELETE_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RangeType.ALL_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ranges$RangeType = map;
    }
}
