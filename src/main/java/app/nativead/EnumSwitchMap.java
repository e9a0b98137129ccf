/*
 * Maps each ListMode ordinal to a case number: 1 for LANGUAGE and 2 for FILE_LIST. Any other
 * constant gets 0, and a constant missing at run time raises NoSuchFieldError, which is ignored so
 * its slot stays 0.
 */
package app.nativead;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$nativead$NativeAdPosition;

    static {
        int[] positionMap = new int[ListMode.values().length];
        try {
            positionMap[ListMode.LANGUAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            positionMap[ListMode.FILE_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$nativead$NativeAdPosition = positionMap;
    }
}
