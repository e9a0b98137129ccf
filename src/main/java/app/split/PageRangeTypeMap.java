/*
 * Maps each RangeType ordinal to a fixed case number from 1 to 4, so a switch can branch on these
 * numbers even if the enum's declaration order changes.
 */
package app.split;

import app.ranges.RangeType;

// Ordinal lookup table for switches over SplitMode.
public abstract class PageRangeTypeMap {
    public static final int $EnumSwitchMapping$0[];

    static {
        // Ordinals not set below stay 0, and each NoSuchFieldError catch leaves a constant that is
        // absent at run time unmapped instead of failing class initialization.
        int[] table = new int[RangeType.values().length];
        try {
            table[RangeType.CUSTOM_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[RangeType.FIXED_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[RangeType.DELETE_PAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[RangeType.ALL_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = table;
    }
}
