/*
 * Builds a lookup table from each RequestBodyType ordinal to a small case number (JSON 1,
 * URL_ENCODED 2, JSON_PATCH 3) for use by switch statements.
 */
package net.jalvovia;

// Maps RequestBodyType constants to switch case indices.
public abstract class BodyTypeMapper {
    /**
     * Sized to the current constant count; any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$net$http$RequestBodyType = new int[RequestBodyType.values().length];

    static {
        // Each assignment is guarded on its own, so a missing constant leaves its slot at 0
        // without skipping the others.
        try {
            $SwitchMap$net$http$RequestBodyType[RequestBodyType.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$http$RequestBodyType[RequestBodyType.URL_ENCODED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$net$http$RequestBodyType[RequestBodyType.JSON_PATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
