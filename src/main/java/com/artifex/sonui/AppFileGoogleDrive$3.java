package com.artifex.sonui;

/**
 * Maps each enum constant's ordinal to a case number. A constant that is missing at run time
 * leaves its slot at zero.
 */
class AppFileGoogleDrive$3 {
    static final int[] $SwitchMap$rd$b_2 = new int[rd.b_2.values().length];
    static final int[] $SwitchMap$rd$a_2;

    static {
        try {
            $SwitchMap$rd$b_2[rd.b_2.MEDIA_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$rd$b_2[rd.b_2.MEDIA_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$rd$a_2 = new int[rd.a_2.values().length];
        try {
            $SwitchMap$rd$a_2[rd.a_2.MEDIA_COMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
